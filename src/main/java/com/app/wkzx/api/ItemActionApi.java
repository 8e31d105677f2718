package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExerciseView;

/**
 * Item actions: each takes the item id and reports its outcome through the given ExerciseView.
 */
public interface ItemActionApi {

    void setFavorite(ExerciseView view, int id, Context context);

    void setLike(ExerciseView view, int id, Context context);

    void setTop(ExerciseView view, int id, Context context);

    void setRead(ExerciseView view, int id, Context context);

    void loadPage(ExerciseView view, int page, int id, Context context);

    void moveItem(ExerciseView view, int source, int target, int id, int position, Context context);

}
