/*
 * A pull-to-refresh container that lets horizontal swipes through to a child such as a ViewPager.
 * Every event goes through dispatchTouchEvent, which feeds every event except up and cancel to a
 * GestureDetector. The detector's onScroll fixes the gesture's direction once, by comparing the
 * absolute x and y distances. When the gesture is horizontal, events take dispatchTouchEventSupper
 * instead of the parent's own dispatch. Three flags are shared by dispatch, the listener and
 * requestDisallowInterceptTouchEvent, and all three are reset when the finger lifts.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 继承自PtrFrameLayout，用于将下拉刷新的控件嵌入视图中，并屏蔽了对水平滑动的拦截
 */
public class PullDownRefreshLayout extends PtrFrameLayout {
    /**
     * 记录子控件是否请求了不允许拦截触摸事件
     */
    private boolean disallowIntercept = false;
    /**
     * 用于指定当前触摸做出的滑动否应该被阻止传递，使viewPager可以正常滑动
     */
    private boolean horizontalScrolling = false;
    /**
     * 用于指定当前的滑动方向是否已经确定
     */
    private boolean directionUndecided = true;
    /**
     * 用于触摸事件的分发
     */
    private GestureDetector gestureDetector;

    public PullDownRefreshLayout(Context context) {
        super(context);
        initView();
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from each constructor, so the detector exists before the first dispatch. The header is
     * both set as the header view and registered to receive the state and position callbacks.
     */
    public void initView()
    {
        //初始触摸事件监听器
        gestureDetector = new GestureDetector(getContext(), this.gestureListener);
        //获取并绑定下拉刷新控件
        RefreshHeader header = new RefreshHeader(getContext());
        this.setHeaderView(header);
        this.addPtrUIHandler(header);
    }

    /**
     * 重写分发函数以将水平滑动方向的滑动事件交给ViewPager
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_UP or ACTION_CANCEL ends the gesture: all three flags are reset here and the event
        // never reaches the detector, so the next touch decides its direction afresh.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //手指抬起后再将状态恢复为可以进行滑动
                directionUndecided = true;
                horizontalScrolling = false;
                disallowIntercept = false;
                return super.dispatchTouchEvent(ev);
            default:
                break;
        }

        //使用分手势事件侦测器来判断是否是水平方向的滑动
        if(gestureDetector.onTouchEvent(ev) && disallowIntercept && horizontalScrolling)
        {
            // The detector sees every event except ACTION_UP and ACTION_CANCEL. Once the direction is horizontal,
            // events go through dispatchTouchEventSupper and skip the parent's own dispatch.
            return dispatchTouchEventSupper(ev);
        } else if (horizontalScrolling) {
            // Covers horizontal events where the detector returned false or no child has asked to
            // disallow interception. An example is a move step after the direction is fixed.
            return dispatchTouchEventSupper(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 重写父类的指定子类是否可以拦截事件的函数，记录了此次事件是否可以拦截
     * @param b  子类是否可以拦截事件
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        // Recorded so dispatchTouchEvent can tell whether a child asked this layout not to
        // intercept.
        disallowIntercept = b;
        super.requestDisallowInterceptTouchEvent(b);
    }

    /********定义原生android的OnGestureListener自己重写部分方法********/
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // The true result is what gestureDetector.onTouchEvent returns for the down event.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX -12 and distanceY 5 give x 12 and y 5, so this step counts as
            // horizontal.
            float x = distanceX < 0 ? -distanceX : distanceX;
            float y = distanceY < 0 ? -distanceY : distanceY;
            //判断此次触摸是否是横向滑动（主要是判断是不是x方向），如果是横向则在初始进行状态判断，若状态未确定则改为横向，若已经确定则不进行操作
            //如果横向的滑动幅度超过了纵向
            if (x > y) {
                // Only the first scroll step of a gesture sets the direction; later steps leave it
                // alone until the reset on up or cancel.
                if (directionUndecided) {
                    horizontalScrolling = true;
                    directionUndecided = false;
                }
                // Makes the detector report this move as handled, one of the conditions tested in
                // dispatchTouchEvent.
                return true;
            }
            //否则当初始状态未定的时候将状态改为非横向滑动
            else {
                // Ties, such as x and y both 4, land here and make the gesture vertical.
                if (directionUndecided) {
                    horizontalScrolling = false;
                    directionUndecided = false;
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e){

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
}
