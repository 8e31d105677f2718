/*
 * Mirrors a nested tree: data holds ListBeanX entries, each with course types, each type with
 * ClassroomCourseBean groups of CourseBean courses, each course with ChapterBean chapters, and
 * each chapter with ListBean lessons. Alongside the fields that are read in, CourseBean and
 * ListBean carry view state (edit, checked, play, first) and counts that the list adapters read,
 * all changed through setters. ClassroomCourseTypeBean, CourseBean, ChapterBean and ListBean
 * report a settable item type so they can share one multi-type adapter list, and ChapterBean can
 * expand into its lessons. No field is initialised here, so any list or string getter may return
 * null.
 */
package com.app.wkzx.update.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CourseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Serializable reaches the whole nested tree: serialising one ListBeanX writes every type,
         * course, chapter and lesson under it. Each nested list must therefore be a serializable
         * List implementation, or serialisation throws NotSerializableException.
         */
        public static class ListBeanX implements Serializable {

            private String is_learn;
            /**
             * Flags are strings, not numbers. MyCourseListAdapter tests is_valid against "0" and
             * relearn_status against "1" with the literal first, so null or any other text simply
             * hides the mark.
             */
            private String is_valid;
            private String study_again_status;
            private String relearn_status;
            private String classroom_id;
            private String id;
            /**
             * A ListBeanX holds courses only through this list: a lesson is reached through
             * classroomCourseType, classroomCourse, course, chapter and list in turn.
             */
            private List<ClassroomCourseTypeBean> classroomCourseType;
            private String combo_id;
            private String name;

            public String getIs_learn() {
                return is_learn;
            }

            public String getIs_valid() {
                return is_valid;
            }

            public String getStudy_again_status() {
                return study_again_status;
            }

            public String getRelearn_status() {
                return relearn_status;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getId() {
                return id;
            }

            public List<ClassroomCourseTypeBean> getClassroomCourseType() {
                return classroomCourseType;
            }

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            /**
             * Implements MultiItemEntity so a course type can sit in a multi-type list. Its
             * itemType starts at 0 and changes only through setItemType, because the class has no
             * other setters.
             */
            public static class ClassroomCourseTypeBean implements Serializable, MultiItemEntity {

                private String name;
                private int itemType;
                private List<ClassroomCourseBean> classroomCourse;
                /**
                 * classroom_id is repeated here as well as on ListBeanX, CourseBean and ListBean,
                 * so code holding only an inner object can still read it.
                 */
                private String classroom_id;

                public String getName() {
                    return name;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public List<ClassroomCourseBean> getClassroomCourse() {
                    return classroomCourse;
                }

                public String getClassroom_id() {
                    return classroom_id;
                }

                /**
                 * Has no name or id of its own, so a course's grouping is known only from the list
                 * it sits in.
                 */
                public static class ClassroomCourseBean implements Serializable {

                    private List<CourseBean> course;

                    public List<CourseBean> getCourse() {
                        return course;
                    }

                    /**
                     * PolyvDownloadListViewAdapter binds one row per CourseBean: name, videoNum as
                     * 共N个视频, totalSize through FileUtils.formatFileSize, and edit and checked for
                     * its check box and delete icon.
                     */
                    public static class CourseBean implements Serializable, MultiItemEntity {

                        private String name;
                        private List<ChapterBean> chapter;
                        private String teacherName;
                        /**
                         * checked and edit start false, so a row shows its delete icon and hides
                         * its check box until setEdit(true) is called; checked is what the box
                         * then shows.
                         */
                        private boolean checked;
                        private boolean edit;
                        private String id;
                        /**
                         * videoNum has a setter, so it can be filled in locally; for example, 3 is
                         * shown as 共3个视频.
                         */
                        private int videoNum;
                        /**
                         * totalSize is a long, so totals past Integer.MAX_VALUE (2147483647) do
                         * not overflow.
                         */
                        private long totalSize;
                        private String classroom_id;
                        private String combo_id;
                        /**
                         * Defaults to 0; set it before placing a course in a multi-type list,
                         * because the type decides which layout and which cast are used.
                         */
                        private int itemType;

                        public String getName() {
                            return name;
                        }

                        /**
                         * Unlike the outer levels, CourseBean has setters for name, chapter, id,
                         * counts and ids, so a course can be assembled field by field.
                         */
                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<ChapterBean> getChapter() {
                            return chapter;
                        }

                        public void setChapter(List<ChapterBean> chapter) {
                            this.chapter = chapter;
                        }

                        /**
                         * teacherName, by contrast, can only be read.
                         */
                        public String getTeacherName() {
                            return teacherName;
                        }

                        public void setChecked(boolean checked) {
                            this.checked = checked;
                        }

                        public boolean isChecked() {
                            return checked;
                        }

                        public void setEdit(boolean edit) {
                            this.edit = edit;
                        }

                        public boolean isEdit() {
                            return edit;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public int getVideoNum() {
                            return videoNum;
                        }

                        public void setVideoNum(int videoNum) {
                            this.videoNum = videoNum;
                        }

                        public long getTotalSize() {
                            return totalSize;
                        }

                        public void setTotalSize(long totalSize) {
                            this.totalSize = totalSize;
                        }

                        public String getClassroom_id() {
                            return classroom_id;
                        }

                        public void setClassroom_id(String classroom_id) {
                            this.classroom_id = classroom_id;
                        }

                        public String getCombo_id() {
                            return combo_id;
                        }

                        public void setCombo_id(String combo_id) {
                            this.combo_id = combo_id;
                        }

                        @Override
                        public int getItemType() {
                            return itemType;
                        }

                        public void setItemType(int itemType) {
                            this.itemType = itemType;
                        }

                        /**
                         * Implementing IExpandable with ListBean sub items lets an expandable
                         * adapter insert a chapter's lessons below it when expanded and remove
                         * them when collapsed.
                         */
                        public static class ChapterBean implements Serializable, MultiItemEntity, IExpandable<ChapterBean.ListBean> {

                            private String name;
                            private boolean expanded;
                            private List<ListBean> list;
                            private int itemType;
                            private String id;

                            @Override
                            public int getLevel() {
                                // A constant 0 makes chapters the only expandable level; lessons
                                // do not implement IExpandable, so expansion stops there.
                                return 0;
                            }

                            /**
                             * Returns the same list as getList, so setList also replaces the sub
                             * items that expansion shows.
                             */
                            @Override
                            public List<ListBean> getSubItems() {
                                return list;
                            }

                            public String getName() {
                                return name;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            /**
                             * expanded starts false, so a chapter is collapsed until
                             * setExpanded(true) is called.
                             */
                            @Override
                            public boolean isExpanded() {
                                return expanded;
                            }

                            @Override
                            public void setExpanded(boolean expanded) {
                                this.expanded = expanded;
                            }

                            public List<ListBean> getList() {
                                return list;
                            }

                            public void setList(List<ListBean> list) {
                                this.list = list;
                            }

                            /**
                             * PlayCatalogAdapter reads type 0 (TYPE_CHAPTER) as a chapter row and
                             * casts the item to ChapterBean, so a chapter placed in that list must
                             * keep itemType 0.
                             */
                            @Override
                            public int getItemType() {
                                return itemType;
                            }

                            public void setItemType(int itemType) {
                                this.itemType = itemType;
                            }

                            public String getId() {
                                return id;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            /**
                             * A lesson. Its itemType also defaults to 0, so a lesson added to
                             * PlayCatalogAdapter without setItemType(1) is taken for a chapter,
                             * and the cast to ChapterBean throws ClassCastException.
                             */
                            public static class ListBean implements Serializable, MultiItemEntity {

                                private String classroom_id;
                                private String name;
                                /**
                                 * With first true, PlayCatalogAdapter hides the timeline line
                                 * above this lesson; first and end both default to false, which
                                 * leaves the line drawn.
                                 */
                                private boolean first;
                                private boolean end;
                                private boolean checked;
                                /**
                                 * downloadState is an int that defaults to 0; this class gives its
                                 * values no meaning.
                                 */
                                private int downloadState;
                                private boolean edit;
                                private String id;
                                /**
                                 * PlayCatalogAdapter draws every lesson with play true in
                                 * subjectColor, so a lesson left with play true keeps that colour
                                 * after another lesson is marked.
                                 */
                                private boolean play;
                                private String course_id;
                                private String course_name;
                                private String parent_id;
                                private String parent_name;
                                private String vid;
                                /**
                                 * file_path, course_id and parent_id have no setters, so nothing
                                 * in this class changes them, while course_name and parent_name
                                 * can be overwritten.
                                 */
                                private String file_path;
                                /**
                                 * is_allow_drag is text rather than a boolean, so callers compare
                                 * it as a string.
                                 */
                                private String is_allow_drag;
                                private int itemType;
                                private String combo_id;

                                /**
                                 * Each lesson holds its own classroom_id and combo_id, both with
                                 * setters, so a lesson taken out of the tree still carries both
                                 * ids.
                                 */
                                public void setClassroom_id(String classroom_id) {
                                    this.classroom_id = classroom_id;
                                }

                                public String getClassroom_id() {
                                    return classroom_id;
                                }

                                public String getName() {
                                    return name;
                                }

                                public void setName(String name) {
                                    this.name = name;
                                }

                                public boolean isFirst() {
                                    return first;
                                }

                                public void setFirst(boolean first) {
                                    this.first = first;
                                }

                                public boolean isEnd() {
                                    return end;
                                }

                                public void setEnd(boolean end) {
                                    this.end = end;
                                }

                                public boolean isChecked() {
                                    return checked;
                                }

                                public void setChecked(boolean checked) {
                                    this.checked = checked;
                                }

                                public int getDownloadState() {
                                    return downloadState;
                                }

                                public void setDownloadState(int downloadState) {
                                    this.downloadState = downloadState;
                                }

                                public boolean isEdit() {
                                    return edit;
                                }

                                public void setEdit(boolean edit) {
                                    this.edit = edit;
                                }

                                public String getId() {
                                    return id;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public boolean isPlay() {
                                    return play;
                                }

                                public void setPlay(boolean play) {
                                    this.play = play;
                                }

                                public String getCourse_id() {
                                    return course_id;
                                }

                                public String getCourse_name() {
                                    return course_name;
                                }

                                public void setCourse_name(String course_name) {
                                    this.course_name = course_name;
                                }

                                public String getParent_id() {
                                    return parent_id;
                                }

                                public String getParent_name() {
                                    return parent_name;
                                }

                                public void setParent_name(String parent_name) {
                                    this.parent_name = parent_name;
                                }

                                public String getVid() {
                                    return vid;
                                }

                                public void setVid(String vid) {
                                    this.vid = vid;
                                }

                                public String getFile_path() {
                                    return file_path;
                                }

                                public String getIs_allow_drag() {
                                    return is_allow_drag;
                                }

                                public void setIs_allow_drag(String is_allow_drag) {
                                    this.is_allow_drag = is_allow_drag;
                                }

                                @Override
                                public int getItemType() {
                                    return itemType;
                                }

                                /**
                                 * PlayCatalogAdapter expects 1 (TYPE_LESSON) here.
                                 */
                                public void setItemType(int itemType) {
                                    this.itemType = itemType;
                                }

                                public String getCombo_id() {
                                    return combo_id;
                                }

                                public void setCombo_id(String combo_id) {
                                    this.combo_id = combo_id;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
