/*
 * Carries two totals, coin_total and invite_sign_total, as ints, so either reads 0 when never
 * assigned instead of null.
 */
package com.app.wkzx.bean;

public class InviteTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin_total;
        private int invite_sign_total;

        public int getCoin_total() {
            return coin_total;
        }

        public int getInvite_sign_total() {
            return invite_sign_total;
        }
    }
}
