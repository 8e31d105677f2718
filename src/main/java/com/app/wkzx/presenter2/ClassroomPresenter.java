/*
 * Loads classroom data for the course screen. loadCourseList fetches a paged list as CourseEntity,
 * and loadCourseDetail fetches the classroom sub-list as ClassListEntity, both through
 * ClassroomRequestImpl. Each callback parses the body with Gson and passes the result to the view.
 * Network errors and parse failures both end in view.showError.
 */
package com.app.wkzx.presenter2;

import android.content.Context;
import android.util.Log;

import com.app.wkzx.contract.CourseContract;
import com.app.wkzx.api.impl.ClassroomRequestImpl;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.ClassListEntity;
import com.app.wkzx.update.entity.CourseEntity;

import com.google.gson.Gson;

public class ClassroomPresenter implements CourseContract.CoursePresenter{

    ClassroomRequestImpl classroomRequest =  new ClassroomRequestImpl();
    CourseContract.CourseView view;

    public ClassroomPresenter(CourseContract.CourseView view) {
        this.view = view;
    }

    @Override
    public void loadCourseList(String subject_id, String page, String limit, Context context) {
        classroomRequest.requestCourseList(subject_id,page,limit,context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {
                view.showError(msg);
                Log.i("_TAG","onDataError"+msg);
            }

            @Override
            public void onDataSuccess(String data) {
                // The try also covers view.showCourse, so an exception thrown by the view is
                // reported through showError as well.
                try {
                    Gson gsonHelper = new Gson();
                    CourseEntity courseEntity = gsonHelper.fromJson( data, CourseEntity.class);
                    view.showCourse(courseEntity);
                }catch (Exception e){

                    // On a parse failure the view receives the raw response body, not the
                    // exception text, and the exception is only logged.
                    view.showError(data);
                    Log.i("_TAG",e.toString());
                    Log.i("_TAG","data:"+data.toString());
                }
            }
        });
    }

    @Override
    public void loadCourseDetail(Context context) {
        classroomRequest.requestCourseDetail(context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onDataSuccess(String data) {
                try {
                    Gson gsonHelper = new Gson();
                    ClassListEntity classListEntity = gsonHelper.fromJson( data, ClassListEntity.class);
                    view.showClassList(classListEntity);
                }catch (Exception e){
                    // As in loadCourseList, the raw body is shown on failure, but nothing is
                    // logged here.
                    view.showError(data);
                }
            }
        });
    }
}
