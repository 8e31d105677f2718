/*
 * Shows one paged RecyclerView list chosen from the fragment arguments. Tag VIP题库 gives a package
 * list, type_id "4" gives expandable sections, and anything else gives exam papers. initView
 * builds the matching adapter and asks the presenter for page 1, and the presenter replies through
 * the InformationView callbacks, which append each page and settle the load-more state. Reaching
 * the end of the list bumps the shared pageIndex and requests the next page, while loadSubject
 * resets it to 1 and reloads for another subject. Taps open question-bank details or exam topics,
 * and tapping a section fetches its children only while they are missing.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.presenter.SectionPresenter;
import com.app.wkzx.presenter.SubjectPresenterImpl;
import com.app.wkzx.view.InformationView;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.adapter.PackageListAdapter;
import com.app.wkzx.ui.adapter.SectionTitleAdapter;
import com.app.wkzx.ui.adapter.TestPaperAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Content 信息列表
 */
public class InformationFragment extends BaseFragment implements InformationView, SectionTitleAdapter.OnSectionItemClickListener {
    //判断是什么列表
    private String typeId;
    /**
     * Subject whose lists are requested; loadSubject replaces it, and every load-more request
     * reuses it.
     */
    private String subjectId;

    /**
     * Sent as the title extra to ExamTopicsActivity from both the paper rows and the section
     * children.
     */
    private String title;
    @BindView(R.id.rv_Information)
    RecyclerView rvInformation;
    Unbinder unbinder;
    private PackageListAdapter packageAdapter;
    private TestPaperAdapter testPaperAdapter;
    private SectionPresenter presenter;
    /**
     * Next page to request, starting at 1, shared by whichever list is active. Each load-more
     * listener increments it before requesting, and loadSubject resets it.
     */
    private int pageIndex = 1;
    /**
     * Created only when type_id is "4"; on every other path it stays null, which showLoading
     * checks for.
     */
    private SectionTitleAdapter sectionTitleAdapter;
    /**
     * Row of the last tapped section.
     */
    private int sectionPosition;
    /**
     * Section whose children were last requested and not yet delivered; showSectionData stores
     * its reply there.
     */
    private SectionBean.DataBean.ListBean pendingSection;

    /**
     * The package list starts empty and shows default_layout until data arrives. When the list
     * reaches its end it requests the next page of packages for subjectId, and that page comes
     * back through showInformationList.
     */
    private void initPackageList() {
        packageAdapter = new PackageListAdapter(R.layout.information_item, null);
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        packageAdapter.setEmptyView(R.layout.default_layout, rvInformation);
        rvInformation.setAdapter(packageAdapter);
        packageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                packageAdapter.setEnableLoadMore(true);
                presenter.loadPackageList(subjectId, pageIndex, getActivity());
            }
        },rvInformation);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", packageAdapter.getData().get(position).getId());
                intent.putExtra("subject_id", packageAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Paper pages arrive through showPaperList. This list is also built on the section path, where
     * initView then swaps in the section adapter and layout manager.
     */
    private void initTestPaperList() {
        testPaperAdapter = new TestPaperAdapter(R.layout.question_bank_details_item, null);
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        testPaperAdapter.setEmptyView(R.layout.default_layout, rvInformation);
        rvInformation.setAdapter(testPaperAdapter);
        testPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                testPaperAdapter.setEnableLoadMore(true);
                presenter.loadPaperList(pageIndex, typeId, subjectId, getActivity());
            }
        }, rvInformation);
        testPaperAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_Begin child starts an exam; other child clicks on a row are ignored.
                if (view.getId()== R.id.tv_Begin){
                    Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                    intent.putExtra("exam_id", testPaperAdapter.getData().get(position).getId());
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showPaperList(List<ExaminationPaperListBean> list) {
        // The load-more spinner is cleared before appending, so page 1 from initView or
        // loadSubject simply fills the emptied list.
        if (testPaperAdapter.isLoading()){
            testPaperAdapter.loadMoreComplete();
        }
        testPaperAdapter.addData(list);
    }

    @Override
    public void showLoading() {
        // Ends load-more on each adapter that exists and still has it enabled, so no further pages
        // are requested. The null checks are needed because the VIP path builds only the package
        // adapter and the paper path leaves the section adapter null.
        if (packageAdapter != null && packageAdapter.isLoadMoreEnable()) {
            packageAdapter.loadMoreEnd();
        }
        if (testPaperAdapter != null && testPaperAdapter.isLoadMoreEnable()) {
            testPaperAdapter.loadMoreEnd();
        }
        if (sectionTitleAdapter != null && sectionTitleAdapter.isLoadMoreEnable()) {
            sectionTitleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showInformationList(List<InformationBean.DataBean.ListBean> list) {

        if (packageAdapter.isLoading()){
            packageAdapter.loadMoreComplete();
        }
        packageAdapter.addData(list);
    }

    /**
     * pageIndex goes back to 1 and the active list is emptied before page 1 is requested, so the
     * replies append into a clean list. tag must be non-null, and the branch taken must match the
     * list initView built, because each branch touches only its own adapter. For example, "VIP题库"
     * needs packageAdapter and typeId "4" needs sectionTitleAdapter.
     */
    public void loadSubject(String tag,String subjectId) {
        pageIndex = 1;
        this.subjectId = subjectId;
        if (tag.equals("VIP题库")) {
            packageAdapter.setNewData(null);
            presenter.loadPackageList(this.subjectId, pageIndex, getActivity());
        } else {
            if (typeId.equals("4")){
                sectionTitleAdapter.setNewData(null);
                presenter.loadSectionsByName(this.subjectId, pageIndex, getActivity());
            }else {
                testPaperAdapter.setNewData(null);
                presenter.loadPaperList(pageIndex, typeId, this.subjectId, getActivity());
            }
        }
    }

    @Override
    protected void initView() {
        presenter=new SubjectPresenterImpl(this);
        Bundle arguments = getArguments();
        // tag may be absent, so it is tested for null before the comparison; type_id is read only
        // on the non-VIP path and must be present there.
        String tag = arguments.getString("tag");
        title=arguments.getString("title");
        subjectId = arguments.getString("subject_id");
        if (tag != null && tag.equals("VIP题库")) {
            initPackageList();
            presenter.loadPackageList(subjectId, pageIndex, getActivity());
        } else {
            initTestPaperList();
            typeId = arguments.getString("type_id");
            if (typeId .equals("4")){
                ((SimpleItemAnimator)rvInformation.getItemAnimator()).setSupportsChangeAnimations(false);
                sectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item,null);
                rvInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
                sectionTitleAdapter.setEmptyView(R.layout.default_layout,rvInformation);
                rvInformation.setAdapter(sectionTitleAdapter);
                // setItemClickListener sends taps that onItemClick treats as child exam rows,
                // while setOnItemClickListener below handles taps on a section row itself.
                sectionTitleAdapter.setItemClickListener(this);
                sectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 切换展开状态
                        sectionPosition = position;
                        if (((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).isUnfold()) {
                            ((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).setUnfold(false);
                        } else {
                            ((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).setUnfold(true);
                        }
                        // If the children are already loaded, the row is just redrawn in its new
                        // state.
                        if (((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).getData()!=null){
                            sectionTitleAdapter .notifyItemChanged(position);
                        }else if (pendingSection == null || pendingSection == adapter.getData().get(position)) {
                            pendingSection = (SectionBean.DataBean.ListBean) adapter.getData().get(position);
                            presenter.loadSectionData(((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).getId(),getActivity());
                        }else {
                            ((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).setUnfold(!((SectionBean.DataBean.ListBean)(adapter.getData().get(position))).isUnfold());
                        }
                    }
                });
                sectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        sectionTitleAdapter.setEnableLoadMore(true);
                        presenter.loadSectionsByName(subjectId, pageIndex, getActivity());
                    }
                },rvInformation);
                presenter.loadSectionsByName(subjectId, pageIndex, getActivity());
            }else {
                presenter.loadPaperList(pageIndex, typeId, subjectId, getActivity());
            }
        }
    }

    @Override
    public void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> data) {
        // Taking and clearing the pending section first means only one reply is stored. If the
        // same section is tapped twice while waiting, two requests go out; the first reply fills
        // the section and the second finds null and is dropped.
        SectionBean.DataBean.ListBean section = pendingSection;
        pendingSection = null;
        if (section == null) {
            return;
        }
        section.setData(data);
        // The section is looked up in the current data; if loadSubject emptied the list meanwhile,
        // indexOf gives -1 and no row is redrawn, although the detached section still keeps the
        // data.
        int index = sectionTitleAdapter.getData().indexOf(section);
        if (index >= 0) {
            sectionTitleAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showSectionList(List<SectionBean.DataBean.ListBean> list) {
        if (sectionTitleAdapter.isLoading()){
            sectionTitleAdapter.loadMoreComplete();
        }
        sectionTitleAdapter.addData(list);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.information_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the superclass, which must contain rv_Information;
        // rvInformation is usable from here until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rvInformation and may run only once per bind, matching the single call in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean)(adapter.getData().get(position))).getId()));
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
