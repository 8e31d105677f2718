/*
 * Shows one page of the first-run guide as a single image chosen by page number. Tapping the image
 * does nothing on pages 0 and 1. On page 2 it marks the app as coming from the guide, opens the
 * sign-in screen and finishes the hosting activity.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.utils.AppUtils;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.img_Guide)
    ImageView imgGuide;
    Unbinder unbinder;

    int page = 0;

    /**
     * Needs imgGuide to be bound, so it must be called after onCreateView. A value outside 0 to 2
     * stores the page but leaves the image unchanged.
     */
    public void setPage(int page) {
        this.page = page;
        switch (page) {
            case 0:
                imgGuide.setImageResource(R.mipmap.ic_guide1);
                break;
            case 1:
                imgGuide.setImageResource(R.mipmap.ic_guide2);
                break;
            case 2:
                imgGuide.setImageResource(R.mipmap.ic_guide3);
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.guide_item;
    }

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_Guide})
    public void onViewClicked() {
        switch (page) {
            case 2:
                AppUtils.fromGuide=true;
                Intent intent = new Intent(getActivity(), LoGoSignInActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a sign-in screen already in the task and clears
                // the activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Closing the guide's activity means Back from sign-in does not return to the
                // guide.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
