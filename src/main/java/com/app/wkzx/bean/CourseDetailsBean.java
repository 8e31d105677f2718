/*
 * Models a course detail response as a tree. data holds the course's descriptive strings and tags
 * and a list of courses, each course holds chapters, and each chapter holds its lessons as a list
 * of ListBean. The course, chapter and lesson levels implement Serializable, so a course or any
 * part below it can be written out whole. Each level also carries client-side state with setters:
 * unfold on courses and chapters, and select, localVideo and updateSize on lessons. The data
 * object and TagBean are not Serializable, so only the course subtree can be serialized.
 */
package com.app.wkzx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Price, now_price, discount, number, class_hour and valid_day are all kept as strings, so a
     * caller must parse them before doing any arithmetic.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private String intro;
        private String desc;
        private String price;
        private String now_price;
        private String discount;
        private String number;
        private String class_hour;
        private String valid_day;
        private String classroom_type;
        private List<TagBean> tag;
        /**
         * This is declared as an ArrayList rather than a List, matching getCourse's return type.
         * Callers therefore get an object that is itself Serializable and that can be passed to
         * APIs that require an ArrayList.
         */
        private ArrayList<CourseBean> course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getNumber() {
            return number;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getClassroom_type() {
            return classroom_type;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        /**
         * Returns the stored list itself, so any change made through it shows up in this object,
         * such as toggling unfold on a course.
         */
        public ArrayList<CourseBean> getCourse() {
            return course;
        }

        /**
         * Accepts any List and copies its elements into a new ArrayList, so the field keeps its
         * ArrayList type and later changes to the caller's list do not reach it. The course
         * objects themselves are shared, not copied. A null argument sets the field to null
         * instead of passing null to the ArrayList constructor, which would throw. For example,
         * passing an immutable list of two courses stores a fresh, mutable ArrayList holding those
         * same two courses.
         */
        public void setCourse(List<CourseBean> course) {
            this.course = course == null ? null : new ArrayList<>(course);
        }


        /**
         * Holds a single tag_name, and a list of these is returned by getTag.
         */
        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Top of the serializable subtree: a course with its id, name and chapter list. All of its
         * fields are Strings, an ArrayList or a boolean, and the nested chapter and lesson types
         * are Serializable too. Writing out a course therefore writes every chapter and lesson
         * under it.
         */
        public static class CourseBean implements Serializable {

            private String id;
            private String name;
            private ArrayList<ChapterBean> chapter;
            /**
             * This expand flag starts false and is separate from each chapter's own unfold flag,
             * so each level has to be toggled on its own.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored list without copying it, or null if the list was never set.
             */
            public ArrayList<ChapterBean> getChapter() {
                return chapter;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            /**
             * Chapter level. Unlike CourseBean, every data field here has a setter, so a chapter
             * can be built or rewritten in code rather than only read.
             */
            public static class ChapterBean implements Serializable {

                private String id;
                private String course_id;
                private String course_img;
                private String course_name;
                private String created_at;
                private String name;
                private String parent_id;
                /**
                 * These are the lessons of this chapter. setList stores the given list as it is,
                 * without copying it, unlike setCourse above.
                 */
                private ArrayList<ListBean> list;
                private boolean unfold;
                private boolean lastPlayVideo;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getCourse_img() {
                    return course_img;
                }

                public void setCourse_img(String course_img) {
                    this.course_img = course_img;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public ArrayList<ListBean> getList() {
                    return list;
                }

                public void setList(ArrayList<ListBean> list) {
                    this.list = list;
                }

                public boolean isUnfold() {
                    return unfold;
                }

                public void setUnfold(boolean unfold) {
                    this.unfold = unfold;
                }

                public void setLastPlayVideo(boolean lastPlayVideo) {
                    this.lastPlayVideo = lastPlayVideo;
                }

                /**
                 * Lesson level, holding identifiers, display data and playback fields as strings,
                 * plus client state. classroom_id, combo_id and url are read-only, and every other
                 * field can be set.
                 */
                public static class ListBean implements Serializable {

                    private String id;
                    private String name;
                    private String classroom_id;
                    private String combo_id;
                    private String course_id;
                    private String course_img;
                    private String course_name;
                    private String created_at;
                    private String parent_id;
                    /**
                     * is_free and is_allow_drag are string flags rather than booleans, so any
                     * check has to compare their text.
                     */
                    private String is_free;
                    private String is_allow_drag;
                    private String duration;
                    private String vid;
                    private String url;
                    /**
                     * localVideo starts null and updateSize starts 0, and both change only through
                     * their setters. updateSize is a long, so sizes beyond the int range fit.
                     */
                    private String localVideo;
                    private long updateSize;
                    /**
                     * This selection flag stays false until setSelect is called.
                     */
                    private boolean select;
                    private boolean lastPlayVideo;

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

                    public String getClassroom_id() {
                        return classroom_id;
                    }

                    public String getCombo_id() {
                        return combo_id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public void setCourse_id(String course_id) {
                        this.course_id = course_id;
                    }

                    public String getCourse_img() {
                        return course_img;
                    }

                    public void setCourse_img(String course_img) {
                        this.course_img = course_img;
                    }

                    public String getCourse_name() {
                        return course_name;
                    }

                    public void setCourse_name(String course_name) {
                        this.course_name = course_name;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(String parent_id) {
                        this.parent_id = parent_id;
                    }

                    public String getIs_free() {
                        return is_free;
                    }

                    public void setIs_free(String is_free) {
                        this.is_free = is_free;
                    }

                    public String getIs_allow_drag() {
                        return is_allow_drag;
                    }

                    public void setIs_allow_drag(String is_allow_drag) {
                        this.is_allow_drag = is_allow_drag;
                    }

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public void setVid(String vid) {
                        this.vid = vid;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getLocalVideo() {
                        return localVideo;
                    }

                    public void setLocalVideo(String localVideo) {
                        this.localVideo = localVideo;
                    }

                    public long getUpdateSize() {
                        return updateSize;
                    }

                    public void setUpdateSize(long updateSize) {
                        this.updateSize = updateSize;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public void setLastPlayVideo(boolean lastPlayVideo) {
                        this.lastPlayVideo = lastPlayVideo;
                    }
                }
            }
        }
    }
}
