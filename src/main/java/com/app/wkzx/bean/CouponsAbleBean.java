/*
 * Splits coupons into an available list and a disabled list, and both lists reuse CouponsBean's
 * entry type instead of defining their own.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CouponsAbleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponsBean.DataBean> available;
        private List<CouponsBean.DataBean> disabled;

        public List<CouponsBean.DataBean> getAvailable() {
            return available;
        }

        public List<CouponsBean.DataBean> getDisabled() {
            return disabled;
        }
    }
}
