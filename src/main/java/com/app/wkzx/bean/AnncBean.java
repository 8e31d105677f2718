/*
 * Holds a placardList of AnncDataBean entries, each with id and content. Entries compare equal by
 * id alone, so they can be matched or deduplicated in sets and maps.
 */
package com.app.wkzx.bean;

import java.util.List;

public class AnncBean {

    private List<AnncDataBean> placardList;

    public List<AnncDataBean> getPlacardList() {
        return placardList;
    }

    public static class AnncDataBean {

        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * True only for the same instance or for two non-null ids that are equal strings. Content
         * is ignored, so entries ("7","a") and ("7","b") are equal. Two entries with null ids are
         * unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnncDataBean)) {
                return false;
            }
            return id != null && id.equals(((AnncDataBean) o).id);
        }

        /**
         * Agrees with equals, because equal entries share one non-null id and so one hash. A null
         * id hashes to 0.
         */
        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
