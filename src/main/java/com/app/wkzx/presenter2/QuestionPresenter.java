/*
 * Drives the question screen through QuestionRequestImpl. getQuestionList fetches a classroom's
 * questions page by page and passes the parsed QuestionEntity to the view, and addQuestion posts a
 * new question. Both results come back asynchronously through DataCallback.
 */
package com.app.wkzx.presenter2;

import android.content.Context;

import com.app.wkzx.contract.ExerciseContract;
import com.app.wkzx.api.impl.QuestionRequestImpl;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.QuestionEntity;

import com.google.gson.Gson;

public class QuestionPresenter implements ExerciseContract.ExercisePresenter{

    QuestionRequestImpl questionRequest =  new QuestionRequestImpl();
    ExerciseContract.ExerciseView view;

    public QuestionPresenter(ExerciseContract.ExerciseView view) {
        this.view = view;
    }

    @Override
    public void addQuestion(String page, String limit, Context context) {

        questionRequest.requestExerciseDetail(page,limit,context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {

            }

            @Override
            public void onDataSuccess(String data) {
                // Whatever body the server returns for the post is passed to showExerciseError
                // without parsing.
                view.showExerciseError(data);
            }
        });

    }

    @Override
    public void getQuestionList(String classroom_id, String page, String limit, Context context) {

        // Parse failures are passed to the view through showExerciseError when the question list
        // cannot be read.
        questionRequest.requestExerciseList(classroom_id,page,limit,context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {

            }

            @Override
            public void onDataSuccess(String data) {
                // The try also covers view.showExercise, so an exception it throws ends in
                // showExerciseError too.
                try {
                    Gson gsonHelper = new Gson();
                    QuestionEntity questionEntity = gsonHelper.fromJson( data, QuestionEntity.class);
                    view.showExercise(questionEntity);
                }catch (Exception e){
                    // e.toString() gives the exception class name with its message, and the view
                    // receives that text.
                    view.showExerciseError(e.toString());
                }
            }
        });

    }
}
