/*
 * Declares loadCollect, which takes an isRight flag and reports to a QuestionBankView2.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.QuestionBankView2;

public interface CollectApi {

    void loadCollect(QuestionBankView2 view, int isRight, Context context);
}
