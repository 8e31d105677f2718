/*
 * Holds a choiceness_news list of entries with id, name, category_id, image, creation time, view
 * count and short name, all as strings. Both levels have setters, so the list and its entries can
 * be built or edited in code.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ChoicenessNewBean {

    private List<ChoicenessNewsBean> choiceness_news;

    public List<ChoicenessNewsBean> getChoiceness_news() {
        return choiceness_news;
    }

    /**
     * Stores the given list by reference, not as a copy.
     */
    public void setChoiceness_news(List<ChoicenessNewsBean> choiceness_news) {
        this.choiceness_news = choiceness_news;
    }

    public static class ChoicenessNewsBean {

        private String id;
        private String name;
        private String category_id;
        private String img;
        private String created_at;
        /**
         * view_count is text, so numeric sorting or arithmetic needs parsing first.
         */
        private String view_count;
        /**
         * short_name is separate from name, and nothing here derives one from the other.
         */
        private String short_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }
    }
}
