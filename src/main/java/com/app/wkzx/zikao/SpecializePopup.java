/*
 * Shows a popup that slides up from the bottom, where the user picks a province, exam, education
 * level and subject, each shown as a group of choices in one RecyclerView. Opening the popup runs
 * a chain of requests: province, then major, then educate. Each request adds its group to the
 * adapter before it starts the next one, and educate ends the chain by requesting subjects, which
 * need the other three ids. The current choices live in four fields as "name_id" strings, seeded
 * from string prefs, and a fetch that can't find the stored choice falls back to the first entry
 * of its list and saves it. Picking an item or resetting refetches subjects, confirming saves the
 * non-empty choices, and every dismissal reports one chosen id to the outside listener.
 */
package com.app.wkzx.zikao;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.R;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * Owns the four selection fields and the adapter; the request callbacks and click handlers all
 * read and write the same fields, so whichever runs last decides the value.
 */
public class SpecializePopup extends BasePopupWindow {

    /**
     * Each default is set to the "name_id" of index 0 of its list the last time that list was
     * fetched, and the reset button copies them back; until a fetch succeeds they stay null.
     */
    private String province_selected_default, major_selected_default, educate_selected_default, subject_selected_default;
    /**
     * Current choices, each in "name_id" form, loaded from prefs in the constructor and changed by
     * fetches, item clicks and reset.
     */
    private String province_selected, major_selected, educate_selected, subject_selected;
    private ProvinceEntity.DataBean dataBean;
    /**
     * Holds one ProvinceEntity per group, in the order the chained fetches add them: province,
     * exam, education, then subject.
     */
    private SpecializeItemAdapter specializeItemAdapter;
    private OnSelectedListener selectedListener;

    public SpecializePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.specializ_pop_window));
        RecyclerView rv_specialize = findViewById(R.id.rv_specialize);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_rest = findViewById(R.id.tv_rest);
        TextView tv_sure = findViewById(R.id.tv_sure);
        rv_specialize.setLayoutManager(new LinearLayoutManager(context));
        rv_specialize.setHasFixedSize(true);
        specializeItemAdapter = new SpecializeItemAdapter();
        rv_specialize.setAdapter(specializeItemAdapter);
        // Read before getProvince runs so the fetch callbacks can check whether each stored choice
        // still exists in the server's list.
        province_selected = AppUtils.getStringPref("province_selected");
        major_selected = AppUtils.getStringPref("major_selected");
        educate_selected = AppUtils.getStringPref("educate_selected");
        subject_selected = AppUtils.getStringPref("subject_selected");

        // Reset restores the first-entry defaults, rewrites each group's selected name through
        // getSelectedName and refetches subjects, since the subject list depends on the other
        // three ids; nothing is saved until confirm.
        tv_rest.setOnClickListener(v -> {
            educate_selected = educate_selected_default;
            major_selected = major_selected_default;
            province_selected = province_selected_default;
            subject_selected = subject_selected_default;
            if (specializeItemAdapter != null && specializeItemAdapter.getData() != null) {
                for (ProvinceEntity provinceEntity : specializeItemAdapter.getData()) {
                    provinceEntity.setSelectedName(getSelectedName(provinceEntity.getType()));
                }
            }
            specializeItemAdapter.notifyDataSetChanged();
            getSubject(context);
        });
        // Only non-empty choices are written, so a null or empty field leaves the previously
        // stored pref in place.
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (!StringUtils.isEmpty(educate_selected)) {
                AppUtils.putStringPref("educate_selected", educate_selected);
            }
            if (!StringUtils.isEmpty(major_selected)) {
                AppUtils.putStringPref("major_selected", major_selected);
            }
            if (!StringUtils.isEmpty(province_selected)) {
                AppUtils.putStringPref("province_selected", province_selected);
            }
            if (!StringUtils.isEmpty(subject_selected)) {
                AppUtils.putStringPref("subject_selected", subject_selected);
            }
        });
        iv_close.setOnClickListener(v -> dismiss());
        // Runs on every dismissal, whether from confirm, the close icon or otherwise, so the
        // outside listener also hears about choices that were never confirmed. Example: province
        // "A_1" with subject "S_9" sends "A_1"; the key argument is always null here.
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectedListener != null) {
                    // Later non-empty selections take precedence, province last
                    String id = null;
                    id = !StringUtils.isEmpty(major_selected) ? major_selected : id;
                    id = !StringUtils.isEmpty(educate_selected) ? educate_selected : id;
                    id = !StringUtils.isEmpty(subject_selected) ? subject_selected : id;
                    id = !StringUtils.isEmpty(province_selected) ? province_selected : id;
                    selectedListener.selectedListener(null, id);
                }
            }
        });
        // The adapter reports item clicks with a pref key naming the group. An unknown key changes
        // no field but still triggers a subject refetch, and so does every change, including
        // picking a subject.
        specializeItemAdapter.setOnSelectedListener(new SpecializeItemAdapter.OnSelectedListener() {
            @Override
            public void selectedListener(String key, String id) {
                switch (key) {
                    case "province_selected":
                        province_selected = id;
                        break;
                    case "major_selected":
                        major_selected = id;
                        break;
                    case "educate_selected":
                        educate_selected = id;
                        break;
                    case "subject_selected":
                        subject_selected = id;
                        break;
                }
                getSubject(context);
            }
        });

        // Starts the chain getProvince, getMajor, getEducate, getSubject; each step runs only from
        // the previous step's success callback, so an error stops the rest and leaves later groups
        // absent.
        getProvince(context);
    }

    /**
     * Parses the education list and records its first entry as the default. It keeps the stored
     * choice if some entry's "name_id" equals it, and otherwise replaces the choice with the
     * default and saves it. It then adds the group and requests subjects as the last step of the
     * chain.
     */
    private void getEducate(final Context context) {
        OkGo.<String>get("https://api.exam.example/mv1/default/educate")
                .tag(SpecializePopup.class.getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        ProvinceEntity provinceEntity = new Gson().fromJson(msg, ProvinceEntity.class);
                        provinceEntity.setType("学历选择");
                        boolean bol = false;
                        if (provinceEntity != null && provinceEntity.getData() != null) {
                            // Walks backward so index 0 is seen last; for an empty or missing list
                            // the default keeps its earlier value, null on first load, and the
                            // choice is overwritten with it.
                            for (int i = provinceEntity.getData().size() - 1; i >= 0; i--) {
                                ProvinceEntity.DataBean dataBean = provinceEntity.getData().get(i);
                                String id = dataBean.getName() + "_" + dataBean.getId();
                                if (i == 0)
                                    educate_selected_default = id;
                                if (id.equals(educate_selected)) bol = true;
                            }
                        }
                        if (!bol) {
                            educate_selected = educate_selected_default;
                            AppUtils.putStringPref("educate_selected", educate_selected_default);
                        }
                        provinceEntity.setSelectedName(bol ? educate_selected : educate_selected_default);
                        specializeItemAdapter.addData(provinceEntity);
                        getSubject(context);
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * Uses the same matching and fallback as getEducate for the exam group, then continues to
     * getEducate.
     */
    private void getMajor(final Context context) {
        OkGo.<String>get("https://api.exam.example/mv1/default/major")
                .tag(SpecializePopup.class.getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        ProvinceEntity provinceEntity = new Gson().fromJson(msg, ProvinceEntity.class);
                        provinceEntity.setType("考试选择");
                        boolean bol = false;
                        if (provinceEntity != null && provinceEntity.getData() != null) {
                            for (int i = provinceEntity.getData().size() - 1; i >= 0; i--) {
                                ProvinceEntity.DataBean dataBean = provinceEntity.getData().get(i);
                                String id = dataBean.getName() + "_" + dataBean.getId();
                                if (i == 0)
                                    major_selected_default = id;
                                if (id.equals(major_selected)) bol = true;
                            }
                        }
                        if (!bol) {
                            major_selected = major_selected_default;
                            AppUtils.putStringPref("major_selected", major_selected_default);
                        }
                        provinceEntity.setSelectedName(bol ? major_selected : major_selected_default);
                        specializeItemAdapter.addData(provinceEntity);
                        getEducate(context);
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * First step of the chain; uses the same matching and fallback for the province group, then
     * continues to getMajor.
     */
    private void getProvince(final Context context) {
        OkGo.<String>get("https://api.exam.example/mv1/region/zk-province")
                .tag(SpecializePopup.class.getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        ProvinceEntity provinceEntity = new Gson().fromJson(msg, ProvinceEntity.class);
                        provinceEntity.setType("省份选择");
                        boolean bol = false;
                        if (provinceEntity != null && provinceEntity.getData() != null) {
                            for (int i = provinceEntity.getData().size() - 1; i >= 0; i--) {
                                ProvinceEntity.DataBean dataBean = provinceEntity.getData().get(i);
                                String id = dataBean.getName() + "_" + dataBean.getId();
                                if (i == 0)
                                    province_selected_default = id;
                                if (id.equals(province_selected)) bol = true;
                            }
                        }
                        if (!bol) {
                            province_selected = province_selected_default;
                            AppUtils.putStringPref("province_selected", province_selected_default);
                        }
                        provinceEntity.setSelectedName(bol ? province_selected : province_selected_default);
                        specializeItemAdapter.addData(provinceEntity);
                        getMajor(context);
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * Needs all three ids; if any is still null, for example before getEducate has succeeded, no
     * request is sent and the subject group stays as it was.
     */
    private void getSubject(final Context context) {
        // Selections are stored as "name_id"; subjects need all three ids
        String province_id = null;
        String major_id = null;
        String educate_id = null;
        try {
            // Takes the segment after the first underscore, so "X_11" gives "11"; a value with no
            // underscore throws, the catch swallows it, and any ids not yet assigned stay null, so
            // the request is skipped.
            province_id = province_selected != null ? province_selected.split("_")[1] : null;
            major_id = major_selected != null ? major_selected.split("_")[1] : null;
            educate_id = educate_selected != null ? educate_selected.split("_")[1] : null;
        } catch (Exception e) {
        }
        // The three ids become query parameters; the response is parsed into the same
        // ProvinceEntity shape as the other lists.
        if (province_id != null && major_id != null && educate_id != null)
            OkGo.<String>get("https://api.exam.example/mv1/subject/zk-subject")
                    .tag(SpecializePopup.class.getSimpleName())
                    .params("region_id", province_id)
                    .params("major_id", major_id)
                    .params("educate_id", educate_id)
                    .execute(new DataCallback(context) {
                        @Override
                        public void onDataSuccess(String msg) {
                            ProvinceEntity provinceEntity = new Gson().fromJson(msg, ProvinceEntity.class);
                            provinceEntity.setType("科目选择");
                            boolean bol = false;
                            if (provinceEntity != null && provinceEntity.getData() != null) {
                                for (int i = provinceEntity.getData().size() - 1; i >= 0; i--) {
                                    ProvinceEntity.DataBean dataBean = provinceEntity.getData().get(i);
                                    String id = dataBean.getName() + "_" + dataBean.getId();
                                    if (i == 0)
                                        subject_selected_default = id;
                                    if (id.equals(subject_selected)) bol = true;
                                }
                            }
                            if (!bol) {
                                subject_selected = subject_selected_default;
                                AppUtils.putStringPref("subject_selected", subject_selected_default);
                            }
                            provinceEntity.setSelectedName(bol ? subject_selected : subject_selected_default);

                            // Replace the existing subject list, or add it the first time
                            boolean bol2 = true;
                            for (ProvinceEntity item : specializeItemAdapter.getData()) {
                                if (item.getType().equals("科目选择")) {
                                    item.getData().clear();
                                    item.getData().addAll(provinceEntity.getData());
                                    item.setSelectedName(subject_selected);
                                    specializeItemAdapter.notifyDataSetChanged();
                                    bol2 = false;
                                }
                            }
                            if (bol2)
                                specializeItemAdapter.addData(provinceEntity);
                        }

                        @Override
                        public void onDataError(String msg) {
                        }
                    });
    }

    /**
     * Maps a group's type label, as set by the fetch methods, to the matching current choice; a
     * label not among the four returns null. Reset uses this to refresh the choice each group
     * shows.
     */
    public String getSelectedName(String type) {
        switch (type) {
            case "省份选择":
                return province_selected;
            case "考试选择":
                return major_selected;
            case "学历选择":
                return educate_selected;
            case "科目选择":
                return subject_selected;
        }
        return null;
    }


    /**
     * Slides in from the bottom over 300 ms; the dismiss animation mirrors it.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        Animation showAnim = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        showAnim.setDuration(300);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation dismissAnim = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
        dismissAnim.setDuration(300);
        return dismissAnim;
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Callback for the outside caller; this popup invokes it only from the dismiss listener, with
     * a null key and the chosen "name_id".
     */
    public interface OnSelectedListener {
        void selectedListener(String key, String id);
    }

}
