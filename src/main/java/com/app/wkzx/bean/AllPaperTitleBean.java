/*
 * Holds a paper with a name, an int time and a list of Topic questions. A Topic may point to a
 * Material that groups its own MaterialTopic sub-questions. Topic and MaterialTopic both implement
 * MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-item adapter can pick each row's
 * layout from getItemType. Next to the question text, answer, analysis and map, each question
 * stores the chosen answer and several boolean flags. These are plain mutable fields with no
 * checks, so callers must keep them consistent themselves.
 */
package com.app.wkzx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllPaperTitleBean {

    private String name;
    /**
     * An int that reads 0 until setTime is called. Nothing here checks its range.
     */
    private int time;
    /**
     * setTopicBean stores the caller's list itself, not a copy, so later changes to that list show
     * up here.
     */
    private ArrayList<Topic> topicBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public ArrayList<Topic> getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(ArrayList<Topic> topicBean) {
        this.topicBean = topicBean;
    }

    /**
     * One question in the paper. It is mutable through setters, and several of its fields hold the
     * user's state rather than question data.
     */
    public static class Topic implements MultiItemEntity {

        private int id;
        /**
         * Returned by getItemType. It stays 0 until setItemType is called, so every Topic left
         * unset reports the same type.
         */
        private int itemType;
        private String title;
        private String answer;
        private String analysis;
        /**
         * A string-to-string map stored by reference through setMap. It is null until set.
         */
        private Map<String, String> map;
        /**
         * Null unless setMaterial is called. When set, it links this question to a Material that
         * holds its own list of MaterialTopic items.
         */
        private Material material;
        private int handle;
        /**
         * The chosen answer is kept in two forms, this single string and the list below. Nothing
         * here keeps the two in step, so code that writes one must also update the other if both
         * are read.
         */
        private String selectAnswer;
        private ArrayList<String> selectAnswerList;
        /**
         * Three independent flags that all start false. No rule here ties them to each other or to
         * the selected answer.
         */
        private boolean notClickAnswer;
        private boolean showAnswer;
        private boolean showAnswerContrast;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Satisfies MultiItemEntity by returning the stored itemType unchanged. A multi-item
         * adapter relies on this value to choose the layout for the row.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        public Material getMaterial() {
            return material;
        }

        public void setMaterial(Material material) {
            this.material = material;
        }

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public String getSelectAnswer() {
            return selectAnswer;
        }

        public void setSelectAnswer(String selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public ArrayList<String> getSelectAnswerList() {
            return selectAnswerList;
        }

        public void setSelectAnswerList(ArrayList<String> selectAnswerList) {
            this.selectAnswerList = selectAnswerList;
        }

        public boolean isNotClickAnswer() {
            return notClickAnswer;
        }

        public void setNotClickAnswer(boolean notClickAnswer) {
            this.notClickAnswer = notClickAnswer;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isShowAnswerContrast() {
            return showAnswerContrast;
        }

        public void setShowAnswerContrast(boolean showAnswerContrast) {
            this.showAnswerContrast = showAnswerContrast;
        }

        /**
         * Groups sub-questions under a shared title and title_desc. allSelect is a flag stored
         * with no logic of its own and defaults to false.
         */
        public static class Material {

            private int id;
            private String title;
            private String title_desc;
            /**
             * Stored by reference as passed to setMaterialTopicBean. It is null until set.
             */
            private List<MaterialTopic> materialTopicBean;
            private boolean allSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_desc() {
                return title_desc;
            }

            public void setTitle_desc(String title_desc) {
                this.title_desc = title_desc;
            }

            public List<MaterialTopic> getMaterialTopicBean() {
                return materialTopicBean;
            }

            public void setMaterialTopicBean(List<MaterialTopic> materialTopicBean) {
                this.materialTopicBean = materialTopicBean;
            }

            public boolean isAllSelect() {
                return allSelect;
            }

            public void setAllSelect(boolean allSelect) {
                this.allSelect = allSelect;
            }

            /**
             * A sub-question under a Material. It repeats Topic's answer and display fields and
             * adds question_id. It also implements MultiItemEntity, so sub-questions can be shown
             * by item type in a multi-item adapter.
             */
            public static class MaterialTopic implements MultiItemEntity {

                private int id;
                /**
                 * Kept apart from id. Nothing here links it to the id of the parent Topic or
                 * Material.
                 */
                private int question_id;
                private int itemType;
                private String title;
                private String answer;
                private String analysis;
                private Map<String, String> map;
                /**
                 * Like Topic, this keeps a single-string answer and an answer list side by side
                 * with nothing syncing them.
                 */
                private String selectAnswer;
                private ArrayList<String> selectAnswerList;
                private boolean notClickAnswer;
                private boolean showAnswer;
                private boolean showAnswerContrast;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getQuestion_id() {
                    return question_id;
                }

                public void setQuestion_id(int question_id) {
                    this.question_id = question_id;
                }

                /**
                 * Returns itemType for the multi-item adapter. It is 0 until setItemType is
                 * called.
                 */
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getAnalysis() {
                    return analysis;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public Map<String, String> getMap() {
                    return map;
                }

                public void setMap(Map<String, String> map) {
                    this.map = map;
                }

                public String getSelectAnswer() {
                    return selectAnswer;
                }

                public void setSelectAnswer(String selectAnswer) {
                    this.selectAnswer = selectAnswer;
                }

                public ArrayList<String> getSelectAnswerList() {
                    return selectAnswerList;
                }

                public void setSelectAnswerList(ArrayList<String> selectAnswerList) {
                    this.selectAnswerList = selectAnswerList;
                }

                public boolean isNotClickAnswer() {
                    return notClickAnswer;
                }

                public void setNotClickAnswer(boolean notClickAnswer) {
                    this.notClickAnswer = notClickAnswer;
                }

                public boolean isShowAnswer() {
                    return showAnswer;
                }

                public void setShowAnswer(boolean showAnswer) {
                    this.showAnswer = showAnswer;
                }

                public boolean isShowAnswerContrast() {
                    return showAnswerContrast;
                }

                public void setShowAnswerContrast(boolean showAnswerContrast) {
                    this.showAnswerContrast = showAnswerContrast;
                }
            }
        }
    }
}
