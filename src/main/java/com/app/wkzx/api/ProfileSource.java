/*
 * Declares loading a profile by id and updating it from a user-info string, both reporting to an
 * OrderView4.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.OrderView4;

public interface ProfileSource {
  void loadProfile(OrderView4 orderView, String id, Context context);
  void updateProfile(OrderView4 orderView, String userInfoData, Context context);
}
