package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ItemView;

/**
 * Item actions: each takes the item id and reports its outcome through the given ItemView.
 */
public interface ItemActionApi {

    void setFavorite(ItemView view, int id, Context context);

    void setLike(ItemView view, int id, Context context);

    void setTop(ItemView view, int id, Context context);

    void setRead(ItemView view, int id, Context context);

    void loadPage(ItemView view, int page, int id, Context context);

    void moveItem(ItemView view, int source, int target, int id, int position, Context context);

}
