/*
 * Requests study plans by a string of plan ids, and one page of plan details for a date.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface StewardPresenter extends LifecycleCallbacks {

    void requestPlans(String planIds, Context context);

    void requestPlanDetails(int page, String date, Context context);
}
