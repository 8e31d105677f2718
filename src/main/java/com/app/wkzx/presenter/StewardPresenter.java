package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Steward loading contract. A detail request carries both a numeric id and the keyword.
 */
public interface StewardPresenter extends LifecycleCallbacks {

    void loadSteward(String keyword, Context context);

    void loadStewardDetail(int id, String keyword, Context context);
}
