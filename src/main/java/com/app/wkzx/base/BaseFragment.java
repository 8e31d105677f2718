/*
 * Base fragment that inflates the subclass layout from getLayoutResID without attaching it to the
 * container. It binds Butter Knife views to that root and then calls initView, so subclasses can
 * use their bound fields there.
 */
package com.app.wkzx.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * BaseFragment
 */
public abstract  class BaseFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }


    protected abstract int getLayoutResID();

    protected abstract void initView();
}
