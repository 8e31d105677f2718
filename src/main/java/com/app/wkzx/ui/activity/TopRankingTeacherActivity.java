/*
 * Screen that lists subjects in a vertical list and shows one ranking-teacher fragment per subject
 * in the fl_Teacher container. initView creates the presenter, asks it to load courses and sets up
 * an empty subject adapter. When showSubjectFilter delivers the subjects, the first one is
 * selected and its fragment added, while every other slot in fragments holds null. Tapping a
 * subject marks only that row, hides every fragment created so far, then creates that position's
 * fragment on the first visit or shows the existing one.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.app.wkzx.view.SubjectFilterView;
import com.app.wkzx.presenter.SubjectListPresenter;
import com.app.wkzx.presenter.CoursePresenter;
import com.app.wkzx.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.app.wkzx.ui.fragment.RankingTeacherFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopRankingTeacherActivity extends BaseActivity implements SubjectFilterView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;
    private TopRankingTeacherSubjectAdapter subjectAdapter;
    private CoursePresenter presenter;
    private FragmentManager fragmentManager;
    /**
     * One slot per subject, matched by position with the adapter data; null means that subject's
     * fragment has not been created yet.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's BindView fields from its window's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.top_ranking_teacher;
    }

    @Override
    public void initView() {
        presenter = new SubjectListPresenter(this);
        presenter.loadCourses(this);
        fragmentManager = getSupportFragmentManager();

        // Starts with no data; showSubjectFilter supplies the list once the subjects arrive.
        subjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item,null);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Single selection: only the tapped row is marked, every other row is cleared,
                    // and then the whole list is redrawn. With three subjects and position 1, the
                    // flags end as false, true, false.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if(position==i){
                            subjectAdapter.getData().get(i).setSelect(true);
                        }else{
                            subjectAdapter.getData().get(i).setSelect(false);
                        }
                    }
                        subjectAdapter.notifyDataSetChanged();


                    // Hiding every existing fragment first leaves only the tapped position's
                    // fragment visible after commit.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    hideFragments(transaction);
                    // Lazy creation: a null slot gets a new fragment carrying the subject's id as
                    // subject_id, stored back in the same slot so a later tap on this row only
                    // shows it.
                    if (fragments.get(position)==null) {
                        Fragment rankingTeacherFragment = new RankingTeacherFragment();
                        Bundle bundle =new Bundle();
                        bundle.putInt("subject_id",subjectAdapter.getData().get(position).getId());
                        rankingTeacherFragment.setArguments(bundle);
                        fragments.set(position,rankingTeacherFragment);
                        transaction.add(R.id.fl_Teacher, fragments.get(position));
                    } else {
                        transaction.show(fragments.get(position));
                    }
                    // commitAllowingStateLoss lets the transaction run even after state has been
                    // saved, at the cost of it possibly being lost on restore.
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
        }
    }

    @Override
    public void showSubjectFilter(List<SubjectBean.DataBean> dataList) {
        subjectAdapter.setNewData(dataList);

        // Builds fragments in step with dataList: index 0 gets a fragment that is selected and
        // added at once, and each later index gets null until its first tap. With four subjects
        // the list becomes fragment, null, null, null; an empty list adds nothing and shows no
        // fragment.
        for (int i = 0; i < dataList.size(); i++) {
            if (i==0) {
                dataList.get(i).setSelect(true);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment agencyRecommendItemFragment = new RankingTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id",dataList.get(i).getId());
                agencyRecommendItemFragment.setArguments(bundle);
                fragments.add(agencyRecommendItemFragment);
                transaction.add(R.id.fl_Teacher, fragments.get(i));
                transaction.commitAllowingStateLoss();
            }else{
                fragments.add(null);
            }
        }

    }

    /**
     * Hides each fragment created so far inside the caller's transaction; null slots are skipped
     * because those fragments were never added.
     */
    public void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i)!=null){
                transaction.hide(fragments.get(i));
            }
        }
    }
}
