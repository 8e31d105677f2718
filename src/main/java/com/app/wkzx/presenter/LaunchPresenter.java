/*
 * Launch-screen request that asks for update information using a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LaunchPresenter extends LifecycleCallbacks {

    void requestUpdate(Context context);
}
