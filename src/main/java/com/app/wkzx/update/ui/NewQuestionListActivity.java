/*
 * Shows practice questions as one tab per subject, with the selected practice type as the title.
 * initView reads the subject_id and topic_id extras and starts one of two loaders, chosen by
 * AppUtils.showSubjectTitle. Each loader fills subjectItems and popItems side by side and then
 * calls showTabs. showTabs builds one NewQuestionDetailsFragment per named subject and binds them
 * to the ViewPager through SlidingTabLayout. The selector icon opens QuestionPopup over popItems,
 * and the choice comes back through onPopupItemSelected, which moves the tab layout to the
 * matching tab.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.QuestionPopBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.fragment.NewQuestionDetailsFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.QuestionPopup;
import com.app.wkzx.zikao.ProvinceEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**   新题目列表
 */
public class NewQuestionListActivity extends BaseActivity implements QuestionPopup.OnPopupItemSelectedListener {

    private static final String TOPIC_ID = "topic_id";


    @BindView(R.id.simVip)
    ViewPager viewPager;        //题目
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;        //标题
    @BindView(R.id.pb_question)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView title;          //上方标题

    /**
        *    科目的选择器
        * */
    @BindView(R.id.iv_selected)
    ImageView ivSelected;      //切换按钮
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;    //  title 父布局


    /**
     * Rebuilt on each showTabs call, with one fragment per subject whose name is non-null, in the
     * same order as tabNames.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Appended by showTabs and never cleared, so it holds every name added since the activity
     * started.
     */
    private List<String> tabNames = new ArrayList<>();

    /**
     * Filled in the same loop as popItems, one entry each, so popup position i and subjectItems
     * position i refer to the same subject. onPopupItemSelected relies on this to map a popItems
     * index to its tab index.
     */
    private List<SubjectBean.DataBean.ListBeanX.ListBean> subjectItems = new ArrayList<>();      //   科目列表
    /**
     * Only the first entry added is marked checked, so the popup opens with the first subject
     * selected.
     */
    private List<QuestionPopBean> popItems = new ArrayList<>();                       //  弹窗选项


    /**
     * Replaced by a new instance on every click of the selector icon.
     */
    private QuestionPopup popup;


    private int selectedIndex;


    private String topicId;           //题目类型        //2、（密卷试题）3、（每日一练）4、（章节练习）5、（往年真题）7、（模拟试题）

    /**
     * Holds the subject_id extra as text. loadSubjects compares it with String.valueOf of each
     * second-level id.
     */
    private String subjectId;

    /**
     * Stays null when topicId matches none of the switch cases in initView, and the title then
     * shows no text.
     */
    private String titleText;


    /**
     * Fetches the whole subject tree but keeps only the children of the second-level entry whose
     * id equals the subject_id extra. If parsing throws, showTabs is never reached, so the
     * progress bar is hidden, an error message is shown and no tabs appear.
     */
    private void loadSubjects(){
        // The tag groups the request under the activity's simple name, which OkGo can use to
        // cancel requests by tag.
        OkGo.<String>get("https://api.courses.example/mv1/subject").tag(NewQuestionListActivity.class.getSimpleName()).execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try{
                    SubjectBean subjectBean = gson.fromJson(s, SubjectBean.class);
                    if(subjectBean != null && subjectBean.getData() != null){
                        for(SubjectBean.DataBean dataBean1: subjectBean.getData()){           //遍历全部科目
                            if(dataBean1.getList() != null){
                                for(SubjectBean.DataBean.ListBeanX listBeanX: dataBean1.getList()){     //科目   下一级
                                    // An id of 0 never matches. Otherwise the numeric id is
                                    // compared as text, so id 12 matches a subject_id of "12".
                                    // Children of every matching entry are appended in response
                                    // order.
                                    if(listBeanX.getId() != 0 && (subjectId != null && String.valueOf(listBeanX.getId()).equals(subjectId))){     //科目id    与传来的   做匹配
                                        if(listBeanX.getList() != null){
                                            for(SubjectBean.DataBean.ListBeanX.ListBean listBean: listBeanX.getList()){
                                                subjectItems.add(listBean);                                                           //child 科目集合
                                                QuestionPopBean item = new QuestionPopBean();
                                                item.setId(String.valueOf(listBean.getId()));
                                                item.setText(listBean.getName());
                                                // The size is 1 only right after the very first
                                                // child is added across all matches, so exactly one
                                                // item starts checked.
                                                if(subjectItems.size() == 1){
                                                    item.setChecked(true);
                                                }
                                                popItems.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when nothing matched, which leaves a visible tab layout with no
                    // tabs.
                    showTabs();
                }catch (Exception e){
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(NewQuestionListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors change nothing: the progress bar stays visible and no tabs are built.
            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * Builds the subject list from four saved preferences instead of the subject tree. Each id is
     * the second underscore-separated segment of its preference, so a stored "a_17_b" yields "17".
     * The local subjectId shadows the field of the same name.
     */
    private void loadZkSubjects(){
        String provincePath = AppUtils.getStringPref("province_selected");
        String majorPath = AppUtils.getStringPref("major_selected");
        String educatePath = AppUtils.getStringPref("educate_selected");
        String subjectPath = AppUtils.getStringPref("subject_selected");
        String regionId = null, majorId = null, educateId = null, subjectId = null;
        try{
            if(provincePath != null){
                // A value with no underscore throws here, and the catch below swallows it. The ids
                // after that one stay null.
                regionId = provincePath.split("_")[1];
            }
            if(majorPath != null){
                majorId = majorPath.split("_")[1];
            }
            if(educatePath != null){
                educateId = educatePath.split("_")[1];
            }
            if(subjectPath != null){
                subjectId = subjectPath.split("_")[1];
            }
        }catch (Exception e){

        }
        // The request is sent only when all four ids were found. Otherwise the progress bar stays
        // up and no tabs appear.
        if(regionId != null && majorId != null && educateId != null && subjectId != null){
            OkGo.<String>get("https://api.courses.example/mv1/subject/zk-subject").tag(NewQuestionListActivity.class.getSimpleName())
                    .params("region_id", regionId)
                    .params("major_id", majorId)
                    .params("educate_id", educateId)
                    .params("subject_id", subjectId)
                    .execute(new DataCallback(this) {
                        @Override
                        public void onDataSuccess(String s) {
                            Gson gson = new Gson();
                            ProvinceEntity data = gson.fromJson(s, ProvinceEntity.class);
                            if(data != null && data.getData() != null){
                                // Walks the response backwards, so its last entry becomes the
                                // first tab and the initially checked popup item.
                                for(int i = data.getData().size() - 1; i >= 0; i--){
                                    ProvinceEntity.DataBean dataBean = data.getData().get(i);
                                    SubjectBean.DataBean.ListBeanX.ListBean item = new SubjectBean.DataBean.ListBeanX.ListBean();
                                    QuestionPopBean popBean = new QuestionPopBean();
                                    // The id is parsed to an int for the subject item but kept as
                                    // text for the popup item, which is what onPopupItemSelected
                                    // compares.
                                    item.setId(Integer.parseInt(dataBean.getId()));
                                    item.setName(dataBean.getName());
                                    popBean.setId(dataBean.getId());
                                    popBean.setText(dataBean.getName());
                                    subjectItems.add(item);
                                    if(subjectItems.size() == 1){
                                        popBean.setChecked(true);
                                    }
                                    popItems.add(popBean);
                                }
                            }
                            showTabs();
                        }

                        @Override
                        public void onDataError(String s) {

                        }
                    });
        }
    }

    @Override
    public void onPopupItemSelected(QuestionPopBean item) {
        if(item != null && popItems != null){
            for(int i = popItems.size() - 1; i >= 0; i--){
                boolean isChecked = item.getId().equals(popItems.get(i).getId());
                popItems.get(i).setChecked(isChecked);
                if(popItems.get(i).isChecked() && subjectItems.get(i).getName() != null){
                    int tab = 0;
                    for(int j = 0; j < i; j++){
                        if(subjectItems.get(j).getName() != null) tab++;
                    }
                    tabLayout.setCurrentTab(tab);
                }
            }
        }
    }



    /**
     * Must run after subjectItems is filled, because it turns each named subject into a tab. It is
     * called from the load callbacks.
     */
    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        fragments = new ArrayList<>();

        for(SubjectBean.DataBean.ListBeanX.ListBean item: subjectItems){     //每个科目一个  fragment
            if(item.getName() != null){
                tabNames.add(item.getName());
                fragments.add(NewQuestionDetailsFragment.newInstance(topicId, String.valueOf(item.getId())));
            }
        }
        // Sizing the array to tabNames lets toArray fill it in place, keeping titles in the same
        // order as fragments.
        String[] titles = new String[tabNames.size()];
        // Passes the titles, this activity and the fragment list to SlidingTabLayout, which pairs
        // tab i with fragment i on the pager.
        tabLayout.setViewPager(viewPager, tabNames.toArray(titles), this, fragments);

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_new_question_list;
    }

    /**
     * Each popup is built over the shared popItems list, so checked flags set by
     * onPopupItemSelected carry over to the next opening. The popup is anchored on the title bar.
     */
    @OnClick(R.id.iv_selected)
    public void onViewClicked(View view) {
        popup = new QuestionPopup(this, this, popItems, null);
        popup.setAlignBackground(true);
        popup.showPopupWindow(linTitle);
    }

    @Override
    public void initView() {

        // Both extras are read before a loader starts, because loadSubjects and showTabs read
        // these fields in their callbacks.
        subjectId = getIntent().getStringExtra("subject_id");       //接受跳转  intent
        topicId = getIntent().getStringExtra("topic_id");


        // The static flag picks the source: the preference-based loader when set, the full subject
        // tree otherwise.
        if(AppUtils.showSubjectTitle){
            loadZkSubjects();
        }else{
            loadSubjects();
        }



        // Maps the practice-type codes 2, 3, 4, 5 and 7 to their titles. This runs right after the
        // asynchronous load is started, not after it finishes.
        switch (topicId) {
            case "2":
                titleText =  "密卷试题";
                break;
            case "3":
                titleText =  "每日一练";
                break;
            case "4":
                titleText =  "章节练习";
                break;
            case "5":
                titleText =  "往年真题";
                break;
            case "7":
                titleText =  "模拟试题";
                break;
        }




        title.setText(titleText);


        findViewById(R.id.img_Back).setOnClickListener((View v) -> {
            finish();
        });



    }
}
