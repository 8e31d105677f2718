package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Main screen requests: version check, user data, subject list, subject change and the APK
 * download. Each needs a Context, and teardown comes from LifecycleCallbacks.
 */
public interface LoginView2 extends LifecycleCallbacks {

    void downloadFile(String url, String flag, Context context);

    void attachView(Context context);

    void fetchUserData(Context context);

    void fetchSubjects(Context context);

    void getSubjectList(Context context);

    void changeSubject(String subjectId, Context context);
}
