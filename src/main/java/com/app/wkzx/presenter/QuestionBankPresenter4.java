/*
 * Connects a QuestionBankView2 to a FavoriteLoader model held as MessageApi. Each load method
 * passes this presenter and its ids to a differently named model method. The show methods relay
 * subjects, types, counts, details and a favorite flag to the view while it is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.FavoriteLoader;
import com.app.wkzx.api.MessageApi;
import com.app.wkzx.bean.QuestionBankDetailsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.view.QuestionBankView2;

import java.util.List;

public class QuestionBankPresenter4 implements DetailsPresenter, QuestionBankDetailsView {

    private QuestionBankView2 view;
    private MessageApi model;

    public QuestionBankPresenter4(QuestionBankView2 view) {
        this.view = view;
        model = new FavoriteLoader();
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        if (null != view) {
            view.showSubjects(subjectBeans);
        }
    }

    @Override
    public void loadQuestionBanks(Context context) {
        model.clearMessages(this, context);
    }

    /**
     * Passes loadStatus through untouched; no range check happens here.
     */
    @Override
    public void loadBankDetail(String bankID, int loadStatus, Context context) {
        model.loadMessages(this, bankID, loadStatus, context);
    }

    @Override
    public void loadBankChapters(String bankID, String subjectID, int chapterType, Context context) {
        model.loadMessageReplies(this, bankID, subjectID, chapterType, context);
    }

    @Override
    public void loadBankQuestions(String bankID, String subjectID, Context context) {
        model.editMessage(this, bankID, subjectID, context);
    }

    /**
     * The statistics load uses only the bank id and goes to the model's deleteMessage.
     */
    @Override
    public void loadBankStatistics(String bankID, Context context) {
        model.deleteMessage(this, bankID, context);
    }

    /**
     * Argument order flips here: subjectID comes before bankID in both this method and the
     * sendReply call, unlike loadBankChapters and loadBankQuestions.
     */
    @Override
    public void loadBankTypes(String subjectID, String bankID, Context context) {
        model.sendReply(this, subjectID, bankID, context);
    }

    @Override
    public void showTypes(List<TypeListBean.DataBean> typeListBeans) {
        if (null != view) {
            view.showTypes(typeListBeans);
        }
    }

    /**
     * Forwards the boolean unchanged to the view's setFavorite.
     */
    @Override
    public void showLoading(boolean status) {
        if (null != view) {
            view.setFavorite(status);
        }
    }

    @Override
    public void showCount(int count) {
        if (null != view) {
            view.showCount(count);
        }
    }

    @Override
    public void showDetails(QuestionBankDetailsBean.DataBean detailsBean) {
        if (null != view) {
            view.showDetails(detailsBean);
        }
    }

    /**
     * Detaches the view; later load calls still reach the model.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
