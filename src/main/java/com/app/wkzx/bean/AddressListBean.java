/*
 * Gson target for one page of the address list reply. data holds the rows and a pagination block
 * whose pageCount tells callers when the last page is reached. Every field is private and read
 * only through getters, so instances come from Gson, which fills fields by name.
 */
package com.app.wkzx.bean;

import java.util.List;

public class AddressListBean {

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
             * Gson leaves this at 0 when the reply has no pageCount.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private int id;
            private String receiver;
            private String mobile;
            /**
             * Each region level (province, city, region) comes as an id plus a display name.
             */
            private int province_id;
            private String province_name;
            private int city_id;
            private String city_name;
            private int region_id;
            private String region_name;
            private String name;
            /**
             * Kept as the int the reply sends rather than a boolean; it is 0 when absent.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getName() {
                return name;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
