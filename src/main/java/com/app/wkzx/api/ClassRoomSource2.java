/*
 * Declares a single paged load of question banks, reported to a MyQuestionBankView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.MyQuestionBankView;

public interface ClassRoomSource2 {

    void loadQuestionBanks(MyQuestionBankView view, int page, Context context);
}
