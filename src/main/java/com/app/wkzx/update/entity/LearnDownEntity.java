/*
 * Holds a paged listing of downloadable learning material as a three-level tree of plain data
 * objects. The outer level is a response with a numeric code and a message, the middle level is a
 * page of group rows plus paging counters, and the inner level is the resource rows under each
 * group. Group rows implement the adapter library's expandable and multi-item interfaces, so a
 * list of groups can drive an expandable list whose children are the same resources list the
 * accessors expose. Besides the received fields, both row types carry booleans for selection,
 * editing, download and expansion state, which only their setters change.
 */
package com.app.wkzx.update.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Outer response holder with no checks; code, msg and data are independent, so data and the lists
 * under it may be null and callers must test before walking the tree.
 */
public class LearnDownEntity implements Serializable{

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results: the group rows in list and the paging counters in pagination, which are
     * never compared with each other here.
     */
    public static class DataBean implements Serializable{

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * One group row with two roles for the adapter: through MultiItemEntity its getItemType
         * picks a layout, and through IExpandable its getLevel, isExpanded, setExpanded and
         * getSubItems make it a parent whose children are the resources list.
         */
        public static class ListBean implements Serializable, MultiItemEntity, IExpandable<ListBean.ResourcesBean>{

            private String source_type;
            private String source_id;
            private String name;
            /**
             * Child rows. getResources and getSubItems return this same list reference, so a
             * change made through one is seen through the other, and a null list means the group
             * has no children to expand.
             */
            private List<ResourcesBean> resources;
            /**
             * Layout type the adapter reads through getItemType; it stays 0 until setItemType is
             * called.
             */
            private int itemType;
            /**
             * Depth reported by getLevel; getItemLevel and getLevel both read this one field, so a
             * single setItemLevel call updates both.
             */
            private int itemLevel;
            /**
             * Expansion flag, read and written only through isExpanded and setExpanded; it starts
             * false, so a new group reports itself as collapsed.
             */
            private boolean isExpand;
            /**
             * Two state flags with no rule tying them to the resources: isDown goes through
             * isDown/setDown and completeAll through isCompleteAll/setCompleteAll, and both start
             * false.
             */
            private boolean isDown;
            private boolean completeAll;


            public int getItemLevel() {
                return itemLevel;
            }

            public void setItemLevel(int itemLevel) {
                this.itemLevel = itemLevel;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public boolean isDown() {
                return isDown;
            }

            public void setDown(boolean down) {
                isDown = down;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getName() {
                return name;
            }

            public List<ResourcesBean> getResources() {
                return resources;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResources(List<ResourcesBean> resources) {
                this.resources = resources;
            }

            public boolean isCompleteAll() {
                return completeAll;
            }

            public void setCompleteAll(boolean completeAll) {
                this.completeAll = completeAll;
            }

            @Override
            public int getLevel() {
                return itemLevel;
            }

            @Override
            public boolean isExpanded() {
                return isExpand;
            }

            @Override
            public void setExpanded(boolean expanded) {
                isExpand = expanded;
            }

            @Override
            public List<ResourcesBean> getSubItems() {
                return resources;
            }

            /**
             * One child resource row. It implements MultiItemEntity but not IExpandable, so its
             * itemType picks its layout and it has no sub-items of its own.
             */
            public static class ResourcesBean implements Serializable, MultiItemEntity {
                /**
                 * Selection and edit-mode flags; both default to false and change only through
                 * setChecked and setEdit.
                 */
                private boolean isChecked;
                private boolean isEdit;
                private String title;
                private String file_url;
                private String format;
                /**
                 * Size is kept as text, so any arithmetic on it or sorting by size must parse it
                 * first.
                 */
                private String size;
                /**
                 * sourceId is camel-case, while source_type here and source_id on the group use
                 * underscores; each has its own accessor pair, so they hold separate values.
                 */
                private String sourceId;
                private String id;
                private int itemType;
                private String name;
                private String source_type;
                /**
                 * Two independent download flags. Setting isDown never sets isDownComplete, so a
                 * caller that needs both to match must set each one.
                 */
                private boolean isDown;
                private boolean isDownComplete;

                public boolean isDownComplete() {
                    return isDownComplete;
                }

                public void setDownComplete(boolean downComplete) {
                    isDownComplete = downComplete;
                }

                public boolean isDown() {
                    return isDown;
                }

                public void setDown(boolean down) {
                    isDown = down;
                }

                public String getSource_type() {
                    return source_type;
                }

                public void setSource_type(String source_type) {
                    this.source_type = source_type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTitle() {
                    return title;
                }

                public String getFile_url() {
                    return file_url;
                }

                public String getFormat() {
                    return format;
                }

                public String getSize() {
                    return size;
                }

                public String getSourceId() {
                    return sourceId;
                }

                public String getId() {
                    return id;
                }

                public int getItemType() {
                    return itemType;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public boolean isEdit() {
                    return isEdit;
                }

                public void setEdit(boolean edit) {
                    isEdit = edit;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setFile_url(String file_url) {
                    this.file_url = file_url;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public void setSourceId(String sourceId) {
                    this.sourceId = sourceId;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Paging counters as four plain ints, each defaulting to 0. No method derives one from
         * another; for example, pageCount is stored as given, not computed from totalCount and
         * pageSize.
         */
        public static class PaginationBean implements Serializable{

            private int totalCount;
            private int page;
            private int pageSize;
            private int pageCount;

            public int getTotalCount() {
                return totalCount;
            }

            public int getPage() {
                return page;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }
        }
    }
}
