/*
 * Hosts two record pages, course records and exam scores, in a swipeable pager linked to a sliding
 * tab strip. initView creates the fragment list and links tab taps and page swipes to
 * updateTabStyles. It then fills the fragments and attaches the adapter only when their count
 * matches the titles. updateTabStyles makes the selected title larger, bold and blue and the
 * others normal and black. It runs on each tab tap, on each page change and once at start for page
 * 0.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.ui.adapter.TabLayoutFragmentPagerAdapter;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.ui.fragment.LessonRecordFragment;
import com.app.wkzx.ui.fragment.SubjectRecordFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class StudyRecordActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView ivBack;

    @BindView(R.id.viewpager_study_record)
    MyViewPager viewpager;
    @BindView(R.id.tablayout_study_record)
    SlidingTabLayout tablayout;

    //data
    private String[] titles = {"课程记录","试题成绩",};
    private ArrayList<Fragment> fragments;

    /**
     * Builds the intent that opens this screen from any context.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, StudyRecordActivity.class);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_study_record;
    }

    private void updateTabStyles(int currentPage) {
        // With currentPage 1, title 0 gets size 16, black and normal, while title 1 gets size 18,
        // examblue and bold.
        for (int i = 0; i < titles.length; i++) {
            if(currentPage==i){
                tablayout.getTitleView(i).setTextSize(18);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this,R.color.examblue)); // 选中tab的title字体颜色
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 选中后,字体为粗体
            }else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this,R.color.black)); // 未选中tab的title字体颜色
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 未选中,字体为常规
            }
        }
    }


    /**
     * 数据初始化
     */
    private void initData() {
        // initView must create the list before this runs; otherwise nothing is added.
        if (fragments == null) {
            return;
        }
        fragments.add(LessonRecordFragment.newInstance());//课程记录
        fragments.add(SubjectRecordFragment.newInstance());  //试题成绩
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        //监听tab选中
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onTabReselect(int position) {}
        });
        //监听切页
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        //数据填充
        initData();
        // The adapter is attached only when the fragment count matches the titles; otherwise the
        // pager stays empty, though the tab styling below still runs.
        if(fragments.size()==titles.length){
            viewpager.setAdapter(new TabLayoutFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
            tablayout.setViewPager(viewpager);
            // A limit equal to the page count keeps both fragments alive when you swipe between
            // them.
            viewpager.setOffscreenPageLimit(titles.length);
            viewpager.setCurrentItem(0);// 初始化页码位置 ,默认第一个
        }
        updateTabStyles(0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Back goes through onBackPressed rather than finish.
               StudyRecordActivity.this.onBackPressed();
            }
        });
    }
}
