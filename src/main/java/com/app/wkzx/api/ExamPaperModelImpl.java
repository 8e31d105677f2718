/*
 * Each method sends one OkGo request to HOST, tagged with the calling context's class simple name,
 * and reports to an ExamPaperView3 through a DataCallback. The attempt id (log_exam_id) that
 * savePaperList's reply names is what the wrong-topic, history, single-answer, time, learn-log and
 * submit calls take. Paper-shaped replies go through readPaper, which accepts either an object or
 * a bare array under data. Failures of the attempt and paper requests fall back to
 * view.showLoading, while the remaining requests drop errors and bad replies without a view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.HistoryAnswerBean;
import com.app.wkzx.presenter.ExamPaperView3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Requests of the exam paper screen: start or resume an attempt, the paper's topics (all, the
 * wrong ones of an attempt, the collected ones), the answer history, favourites, single answers,
 * the time spent so far, and the final submit. Replies whose data is a paper are read as
 * AllPaperTitleBean from the data object (or, for a bare list of topics, as its topics).
 */
public class ExamPaperModelImpl implements ExamPaperSource {

    /**
     * Every path below starts with a slash and is appended directly, so this base carries none at
     * its end.
     */
    private static final String HOST = "https://api.course.example";

    /**
     * get throws when the reply has no data key, which each caller catches and turns into
     * showLoading. data.toString() re-serialises the org.json value so Gson can read it, and an
     * object under data maps straight onto AllPaperTitleBean.
     */
    private static AllPaperTitleBean readPaper(String body) throws Exception {
        Object data = new JSONObject(body).get("data");
        if (data instanceof JSONArray) {
            // A bare list of topics (wrong or collected questions) becomes a paper without a name.
            AllPaperTitleBean paper = new AllPaperTitleBean();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so each
            // array element becomes a Topic; with a raw list type Gson would build plain maps
            // instead.
            paper.setTopicBean(new Gson().fromJson(data.toString(), new TypeToken<ArrayList<AllPaperTitleBean.Topic>>() {
            }.getType()));
            return paper;
        }
        return new Gson().fromJson(data.toString(), AllPaperTitleBean.class);
    }

    //开始或继续答题: the reply names the attempt (id = log_exam_id)
    @Override
    public void savePaperList(final ExamPaperView3 view, ExaminationPaperListBean exam, String classroomId, boolean resume, int position, Context context) {
        // The reply's data becomes the AnswerBean payload passed to showAnswer; classroom_id is
        // left out of the query when it is null.
        GetRequest<String> request = OkGo.<String>get(HOST + "/mv1/exam/answer").tag(context.getClass().getSimpleName());
        request.params("exam_id", exam.getId());
        if (classroomId != null) {
            request.params("classroom_id", classroomId);
        }
        // true sends is_continue=1 and false sends 0.
        request.params("is_continue", resume ? 1 : 0);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    AnswerBean bean = new Gson().fromJson(data, AnswerBean.class);
                    view.showAnswer(bean.getData());
                } catch (Exception e) {
                    // A reply that does not parse and an error reply take the same path, so the
                    // view sees showLoading either way.
                    view.showLoading();
                }
            }

            @Override
            public void onDataError(String message) {
                view.showLoading();
            }
        });
    }

    //试卷题目
    @Override
    public void loadExamTopics(final ExamPaperView3 view, String examId, Context context) {
        // Only the paper id is sent; the parsed paper goes to showPaperDetail.
        OkGo.<String>get(HOST + "/mv1/exam/question").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            view.showPaperDetail(readPaper(data));
                        } catch (Exception e) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showLoading();
                    }
                });
    }

    //错题解析: the wrong topics of one attempt
    @Override
    public void deletePaper(final ExamPaperView3 view, String examId, String logExamId, Context context) {
        // Sending both the paper id and the attempt id limits the list to that attempt; a bare
        // array under data is wrapped by readPaper into an unnamed paper and handed to
        // showPaperTitle.
        OkGo.<String>get(HOST + "/mv1/user/wrong-exam-list").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            view.showPaperTitle(readPaper(data));
                        } catch (Exception e) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showLoading();
                    }
                });
    }

    //复习: the collected topics of a paper
    @Override
    public void requestPaperInfo(final ExamPaperView3 view, String examId, Context context) {
        // The three topic lists reach the view through different callbacks (showPaperDetail,
        // showPaperTitle, showPaperInfo), which is how the view tells them apart.
        OkGo.<String>get(HOST + "/mv1/user/favorite-exam-list").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            view.showPaperInfo(readPaper(data));
                        } catch (Exception e) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showLoading();
                    }
                });
    }

    //答题历史
    @Override
    public void queryPaperStatus(final ExamPaperView3 view, String examId, String logExamId, Context context) {
        // History of one attempt; unlike the paper requests above, a bad reply or an error makes
        // no view call at all.
        OkGo.<String>get(HOST + "/mv1/question/history").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            HistoryAnswerBean bean = new Gson().fromJson(data, HistoryAnswerBean.class);
                            view.showHistory(bean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //收藏状态: itemIds is a comma-separated id list
    @Override
    public void loadPaperDetail(final ExamPaperView3 view, String itemIds, String itemType, Context context) {
        // item_ids is forwarded as one string, e.g. "12,15,20" asks for the favourite state of
        // three items in a single request.
        OkGo.<String>get(HOST + "/mv1/favorite").tag(context.getClass().getSimpleName())
                .params("item_ids", itemIds)
                .params("item_type", itemType)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            AllCollectTopicBean bean = new Gson().fromJson(data, AllCollectTopicBean.class);
                            view.showCollectTopics(bean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //收藏 (handle 1) / 取消收藏 (handle 0); the new state goes back through showProgress
    @Override
    public void requestPaperPage(final ExamPaperView3 view, int itemId, String itemType, final int handle, Context context) {
        // POST to the same path that loadPaperDetail reads with GET; handle is echoed to
        // showProgress only after success, so the view's state changes only once the request has
        // gone through.
        OkGo.<String>post(HOST + "/mv1/favorite").tag(context.getClass().getSimpleName())
                .params("item_id", itemId)
                .params("item_type", itemType)
                .params("handle", handle)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        view.showProgress(handle);
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //提交单题答案
    @Override
    public void submitAnswers(final ExamPaperView3 view, String examId, String logExamId, String questionId, String answer, String itemType, Context context) {
        // Both hooks are empty, so neither a saved nor a rejected answer is reported to the view.
        OkGo.<String>post(HOST + "/mv1/question").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .params("question_id", questionId)
                .params("answer", answer)
                .params("item_type", itemType)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //已用时间: the attempt's score and seconds spent so far go to showPaperResult
    @Override
    public void markFavorite(final ExamPaperView3 view, String logExamId, Context context) {
        OkGo.<String>get(HOST + "/mv1/exam/log-exam").tag(context.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // getJSONObject throws when data is missing, which skips the view
                            // call. cost_time is preferred, duration is the fallback and "0" is
                            // used when neither exists, e.g. {"score":"80","duration":"300"} gives
                            // showPaperResult("80", "300").
                            JSONObject log = new JSONObject(data).getJSONObject("data");
                            view.showPaperResult(log.optString("score", "0"), log.optString("cost_time", log.optString("duration", "0")));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //保存已用时间 as a learn log of the attempt (no reply is read)
    @Override
    public void downloadPaper(String logExamId, String duration, Context context) {
        // No view is taken, so nothing is reported; the time is simply posted against the attempt
        // id.
        OkGo.<String>post(HOST + "/mv1/learn-log/add").tag(context.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .params("duration", duration)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //整卷交卷: duration is sent as cost_time and as duration, as api/ExamSubmitRequest does
    @Override
    public void uploadPaperRecord(final ExamPaperView3 view, String progress, String rightNum, String questionNum, String examId, String logExamId, String duration, Context context) {
        // progress, right_num and question_num are sent exactly as the caller computed them; only
        // success calls onSubmit, so a failed submit produces no callback.
        OkGo.<String>post(HOST + "/mv1/exam/submit").tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .params("cost_time", duration)
                .params("duration", duration)
                .params("question_num", questionNum)
                .params("right_num", rightNum)
                .params("progress", progress)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        view.onSubmit();
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }
}
