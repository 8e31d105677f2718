package com.app.wkzx.zikao;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row per choice group of SpecializePopup (province, exam, education, subject): the group's
 * title over a grid of its options. Options are identified as "name_id", the form the popup stores
 * in prefs; tapping one makes it the group's selection and reports it under the group's pref key.
 */
public class SpecializeItemAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

    private OnSelectedListener onSelectedListener;

    public SpecializeItemAdapter() {
        super(R.layout.item_specialize);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceEntity item) {
        helper.setText(R.id.tv_type, item.getType());
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<ProvinceEntity.DataBean, BaseViewHolder> optionAdapter =
                new BaseQuickAdapter<ProvinceEntity.DataBean, BaseViewHolder>(R.layout.item_specialize_option, item.getData()) {
                    @Override
                    protected void convert(BaseViewHolder holder, ProvinceEntity.DataBean option) {
                        holder.setText(R.id.tv_Name, option.getName());
                        boolean selected = keyOf(option).equals(item.getSelectedName());
                        holder.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, selected ? R.color.subjectColor : R.color.txt_666666));
                    }
                };
        rvItem.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = keyOf(item.getData().get(position));
            item.setSelectedName(id);
            notifyDataSetChanged();
            if (onSelectedListener != null) {
                onSelectedListener.selectedListener(prefKey(item.getType()), id);
            }
        });
    }

    private static String keyOf(ProvinceEntity.DataBean option) {
        return option.getName() + "_" + option.getId();
    }

    /**
     * The group titles set by SpecializePopup map to the pref keys its listener switches on.
     */
    private static String prefKey(String type) {
        switch (type) {
            case "省份选择":
                return "province_selected";
            case "考试选择":
                return "major_selected";
            case "学历选择":
                return "educate_selected";
            case "科目选择":
                return "subject_selected";
            default:
                return "";
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void selectedListener(String key, String id);
    }
}
