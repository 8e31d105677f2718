package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.wkzx.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 用于PullDownRefreshLayout的控件，用于实现下拉刷新的效果与动画，若要修改样式请修改refresh_header布局文件
 */
public class RefreshHeader extends FrameLayout implements PtrUIHandler {
    //控件状态，分别为空闲状态-1，拉动状态0，刷新状态1，刷新完成状态2
    private int state;
    /**
     * These are the only values state takes through the four state callbacks. onUIPositionChange
     * picks the icon and text by them, so a new state needs a case there too.
     */
    public static final int STATE_IDLE = -1;
    public static final int STATE_PULLING = 0;
    public static final int STATE_REFRESHING = 1;
    public static final int STATE_COMPLETE = 2;
    //不断循环的旋转动画
    RotateAnimation rotateAnimation;

    public RefreshHeader(Context context) {
        super(context);
        initView();
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /******************************接口方法，不要轻易修改接口方法******************************/
    
    /**
     * 当刷新完成时调用
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // The state callbacks only store the state; the icon and prompt change on the next call to
        // onUIPositionChange.
        state = STATE_COMPLETE;
    }

    /**
     * 进入拉动状态时调用
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        state = STATE_PULLING;
    }

    /**
     * 当手松开开始刷新时调用
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        state = STATE_REFRESHING;
    }

    /**
     * 当刷新时复位时调用，同时将刷新状态更改为空闲状态
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        state = STATE_IDLE;
    }

    /**
     * 根据当前状态改变动画与内容
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        switch (state) {
            // Idle only resets the icon; the prompt keeps whatever text it last had.
            case STATE_IDLE:
                //空闲时
                mImgRefreshLogo.setImageResource(R.mipmap.shuaxing1);
                break;
            // The prompt switches to the release text once ptrIndicator.getCurrentPercent()
            // reaches 1.2; at exactly 1.2 the release text is shown.
            case STATE_PULLING:
                //下拉时
                if (ptrIndicator.getCurrentPercent() < 1.2) {
                    mTvRefreshPrompt.setText("下拉刷新");
                } else {
                    mTvRefreshPrompt.setText("松开立即刷新");
                }
                break;
            case STATE_REFRESHING:
                //刷新时
                mImgRefreshLogo.setImageResource(R.mipmap.shuaxing2);
                // The animation repeats without end, and in this class only the complete state
                // stops it, with clearAnimation.
                if (mImgRefreshLogo.getAnimation() != rotateAnimation) {
                    mImgRefreshLogo.startAnimation(rotateAnimation);
                }
                break;
            case STATE_COMPLETE:
                //完成时
                mImgRefreshLogo.clearAnimation();
                mImgRefreshLogo.setImageResource(R.mipmap.shuaxing1);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化布局文件与动画
     */
    public void initView() {
        // attachToRoot is false, so the view is added by hand after ButterKnife fills the fields.
        // The fields must be bound before onUIPositionChange runs, because it reads them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The pivot is at 0.5 of the icon's own width and height, so it spins about its centre:
        // 360 degrees every 1000 ms, at a steady speed.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
    }
    //刷新图标
    @BindView(R.id.img_Refresh_Logo)
    ImageView mImgRefreshLogo;
    //刷新提示语句
    @BindView(R.id.tv_Refresh_Prompt)
    TextView mTvRefreshPrompt;

}
