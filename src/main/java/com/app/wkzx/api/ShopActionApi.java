/*
 * Declares seven calls that report to an ExamPaperView2: refresh with a sort key; pause, resume
 * and cancel by id; clear with no id; search by subject, type and id; and submit with page,
 * subject, name and note.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamPaperView2;

public interface ShopActionApi {

    void refresh(ExamPaperView2 view, String sort, int id, Context context);

    void pause(ExamPaperView2 view, int id, Context context);

    void resume(ExamPaperView2 view, int id, Context context);

    void cancel(ExamPaperView2 view, int id, Context context);

    void clear(ExamPaperView2 view, Context context);

    void search(ExamPaperView2 view, String subject_id, int type, int id, Context context);

    void submit(ExamPaperView2 view, int page, int subject_id, String name, String note, Context context);
}
