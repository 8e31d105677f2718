/*
 * Holds one page of invitation records: each record gives the creation time, the invitation type
 * and the invited user's avatar and nickname, and a pagination block gives the page count. No
 * setters are declared and no code here assigns the fields, so every getter returns whatever was
 * put there from outside normal access, or its default.
 */
package com.app.wkzx.bean;

import java.util.List;

public class InvitationBean {

    /**
     * Null until assigned, so callers reaching into getData() need a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            /**
             * Stored as an int, so an absent value reads as 0 rather than null.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String created_at;
            /**
             * Kept as raw text; no value of it is interpreted or checked in this class.
             */
            private String invite_type;
            private InviteeUserBean inviteeUser;

            public String getCreated_at() {
                return created_at;
            }

            public String getInvite_type() {
                return invite_type;
            }

            public InviteeUserBean getInviteeUser() {
                return inviteeUser;
            }

            public static class InviteeUserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
