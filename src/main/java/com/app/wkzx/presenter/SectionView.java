/*
 * Four requests, each with a Context: loadSectionsByName, updateCount with a URL and an int
 * duration, removeFromCart, and addToCart.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface SectionView extends LifecycleCallbacks {

    void loadSectionsByName(String id, int watchAll, Context context);

    void updateCount(String url, int duration, Context context);

    void removeFromCart(int id, Context context);

    void addToCart(int type,String name,String price,Context context);
}
