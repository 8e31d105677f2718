/*
 * Wires the teacher course fragment's RecyclerView for ButterKnife. The constructor finds it by id
 * in the inflated view, failing if it is absent, and assigns the field. unbind sets that field and
 * the stored target back to null.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TeacherIntroduceCurriculumFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceCurriculumFragment target;

    @UiThread
    public TeacherIntroduceCurriculumFragment_ViewBinding(TeacherIntroduceCurriculumFragment target, View source) {
        this.target = target;

        target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherIntroduceCurriculumFragment target = this.target;
        // The first call sets target to null, so a repeated unbind throws instead of clearing the
        // field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherIntroduceList = null;
    }
}
