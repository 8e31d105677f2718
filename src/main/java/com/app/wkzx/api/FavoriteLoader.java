/*
 * Implements MessageApi against question-bank endpoints, reporting each result to a
 * QuestionBankDetailsView. Every method sends one OkGo request tagged with the Context's class
 * name, parses the reply with Gson into its own bean type, and calls one view method. Exceptions
 * from parsing or null data are caught and dropped, and onDataError is empty in every method. Two
 * methods deal with favourites: sendReply reads favourite state and loadMessageReplies changes it,
 * and both report through showLoading(boolean). The others fetch exam types, an exam detail, buy
 * status and the subject list.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.CollectTopicBean;
import com.app.wkzx.bean.QuestionBankDetailsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.QuestionBankDetailsView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class FavoriteLoader implements MessageApi {
    @Override
    public void sendReply(QuestionBankDetailsView view, String id, String source, Context context) {
        // Queries favourite state: id is sent as item_ids and source as item_type.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/favorite")
                .tag(context.getClass().getSimpleName());
        request.params("item_ids", id);
        request.params("item_type", source);

        // OkGo runs the request asynchronously, so sendReply returns before showLoading is called.
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                    AllCollectTopicBean resultsData = gsonHelper.fromJson(data, AllCollectTopicBean.class);
                    // A data list with one or more entries reports true through showLoading, and
                    // an empty list reports false; a null list throws and is swallowed, so the
                    // view hears nothing.
                    if (resultsData.getData().size() > 0) {
                        view.showLoading(true);
                    } else {
                        view.showLoading(false);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void deleteMessage(QuestionBankDetailsView view, String classroomId, Context context) {
        // Loads the exam types of one classroom and hands the parsed data to showTypes.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName());
        request.params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    TypeListBean resultsData = gsonHelper.fromJson(data, TypeListBean.class);
                    view.showTypes(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void editMessage(QuestionBankDetailsView view, String type, String subjectId, Context context) {
        // The type argument is sent as subject_id and subjectId as id, so callers pass the subject
        // first and the id second.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/class-room/exam-detail")
                .tag(context.getClass().getSimpleName());
        request.params("subject_id", type);
        request.params("id", subjectId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                    QuestionBankDetailsBean resultsData = gsonHelper.fromJson(data, QuestionBankDetailsBean.class);
                    // Only the data part of the reply reaches showDetails; a failure leaves the
                    // view unchanged.
                    view.showDetails(resultsData.getData());

                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void loadMessages(QuestionBankDetailsView view, String kw, int type, Context context) {
        // kw is sent as classroom_id and type as package_type.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName());
        request.params("classroom_id", kw);
        request.params("package_type", type);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    BuyStatusBean resultsData = gsonHelper.fromJson(data, BuyStatusBean.class);
                    // The buy_status value goes to showCount unchanged.
                    view.showCount(resultsData.getData().getBuy_status());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void clearMessages(QuestionBankDetailsView view, Context context) {
        // No parameters are sent: the full subject list is fetched and passed to showSubjects.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    // Same parsing as GoodsLoader and SubjectListLoader; a failure leaves the
                    // subject list unset.
                    SubjectBean resultsData = gsonHelper.fromJson(data, SubjectBean.class);
                    view.showSubjects(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void loadMessageReplies(QuestionBankDetailsView view, String messageId, String replyId, int messageType, Context context) {
        // Changes favourite state with a POST; messageId goes out as item_id, replyId as item_type
        // and messageType as handle.
        PostRequest<String> request = OkGo.<String>post("https://api.courses.example/mv1/favorite")
                .tag(context.getClass().getSimpleName());
        request.params("item_id", messageId);
        request.params("item_type", replyId);
        request.params("handle", messageType);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                    CollectTopicBean resultsData = gsonHelper.fromJson(data, CollectTopicBean.class);
                    // The parsed bean is not inspected. The new state is the handle sent (1
                    // favourited, 0 not), and a parse failure reports false. Errors go to
                    // onDataError, and the view hears nothing.
                    view.showLoading(messageType == 1);
                } catch (Exception e) {
                    // Reaching this catch reports the item as not favourited, whatever handle was
                    // sent.
                    view.showLoading(false);

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
