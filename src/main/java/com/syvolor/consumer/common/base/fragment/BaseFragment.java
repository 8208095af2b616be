/*
 * Base for module fragments. onCreateView inflates the subclass layout, binds it with ButterKnife,
 * then runs initViews and getData before returning the view. initToolbar makes the toolbar the
 * host's action bar when it can, and writes the title only to titleTv.
 */
package com.syvolor.consumer.common.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 模块 Fragment 基类：inflate(attachLayoutRes()) → ButterKnife.bind → initViews → getData。
 * toolbar、titleTv 由 BaseFragment_ViewBinding 按 id 绑定（布局中没有时为 null）。
 */
public abstract class BaseFragment extends RxBaseFragment {

    protected Toolbar toolbar;
    protected TextView titleTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(attachLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        // Runs before onCreateView returns, so getData starts before onViewCreated.
        getData();
        return view;
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void getData();

    /** 设为宿主 Activity 的 ActionBar（宿主为 AppCompatActivity 时）；showBack 时点击返回关闭宿主页面 */
    protected void initToolbar(Toolbar toolbar, boolean showBack, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle("");
        FragmentActivity activity = getActivity();
        // A host that is not an AppCompatActivity gets no action bar, but the back listener and
        // the title below still apply.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showBack);
            }
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity is null once the fragment is detached, so a late click does
                    // nothing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        // Unlike BaseActivity, there is no fallback to the toolbar, whose title stays empty when
        // titleTv is absent.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }
}
