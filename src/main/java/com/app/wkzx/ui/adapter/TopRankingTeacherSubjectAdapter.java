/*
 * Colours each subject name by the bean's own select flag, so the adapter keeps no selection state
 * of its own.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SubjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 名师排行科目筛选 adapter: subject names, the selected one in subjectColor and the others in
 * txt_666666.
 */
public class TopRankingTeacherSubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> {

    public TopRankingTeacherSubjectAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        // This colour is chosen only when a row is bound. After the caller flips select flags, it
        // must notify the adapter before the new highlight shows.
        helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, item.isSelect() ? R.color.subjectColor : R.color.txt_666666));
    }
}
