/*
 * Shows a vertical list of subjects and, in the container fl_Teacher, one RankingTeacherFragment
 * per subject, built with tag "关注的老师" and that subject's id. initView sets up the adapter and
 * click handling, and asks the presenter for the subjects. The presenter answers through
 * showSubjectList, which fills the adapter, selects the first subject and adds its fragment. The
 * fragments list runs parallel to the adapter data by position. A click hides every fragment
 * created so far, then shows or creates the one for the clicked subject.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.ExamRecordRequests;
import com.app.wkzx.presenter.SubjectPresenter;
import com.app.wkzx.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.app.wkzx.ui.fragment.RankingTeacherFragment;
import com.app.wkzx.view.SubjectCategoryView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc    : 关注的老师
 */

public class AttentionTeacherActivity extends BaseActivity implements SubjectCategoryView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;


    private FragmentManager fragmentManager;
    /**
     * Index i holds the fragment for subject i, or null until that subject is first opened; after
     * showSubjectList its size equals the subject count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private TopRankingTeacherSubjectAdapter subjectAdapter;
    private ExamRecordRequests presenter;
    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @Override
    public int getLayoutResID() {
        return R.layout.top_ranking_teacher;
    }

    @Override
    public void showSubjectList(List<SubjectBean.DataBean> dataBeans) {

        subjectAdapter.setNewData(dataBeans);

        // With three subjects, fragments ends as [fragment, null, null] and only subject 0 is
        // shown; an empty list adds nothing and shows no fragment.
        for (int i = 0; i < dataBeans.size(); i++) {

            if (i == 0) {
                dataBeans.get(i).setSelect(true);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = new RankingTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "关注的老师");
                bundle.putInt("subject_id", dataBeans.get(i).getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
                // Uses the same index as the subject, so fragments.get(0) is the fragment just
                // created.
                transaction.add(R.id.fl_Teacher, fragments.get(i));
                // commitAllowingStateLoss does not throw if the activity state is already saved,
                // but this change can then be lost when the activity is restored.
                transaction.commitAllowingStateLoss();
            } else {
                fragments.add(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Only queues hide operations on the given transaction; the caller commits it, and null slots
     * (subjects not yet opened) are skipped.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void initView() {

        imgFind.setVisibility(View.GONE);
        tvTitle.setText("关注的老师");

        presenter = new SubjectPresenter(this);
        presenter.requestRecords(this);
        fragmentManager = getSupportFragmentManager();
        subjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item, null);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Leaves exactly one subject selected, the clicked one; notifyDataSetChanged then
                // redraws every row so the old highlight clears.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        subjectAdapter.getData().get(i).setSelect(true);
                    } else {
                        subjectAdapter.getData().get(i).setSelect(false);
                    }
                }
                subjectAdapter.notifyDataSetChanged();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Hiding all first and then showing or adding one fragment in the same transaction
                // leaves only the clicked subject visible, even when it was already on screen.
                hideAllFragments(transaction);

                // The first click on a subject creates its fragment and stores it at that
                // position, so later clicks only show it again and keep its state.
                if (fragments.get(position) == null) {

                    Fragment fragment = new RankingTeacherFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "关注的老师");
                    bundle.putInt("subject_id", subjectAdapter.getData().get(position).getId());
                    fragment.setArguments(bundle);
                    fragments.set(position, fragment);
                    transaction.add(R.id.fl_Teacher, fragments.get(position));
                } else {
                    transaction.show(fragments.get(position));
                }
                transaction.commitAllowingStateLoss();

            }
        });
    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            // imgFind is hidden in initView, so this case does nothing.
            case R.id.img_Find:
                break;
        }
    }
}
