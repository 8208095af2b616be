/*
 * Base fragment whose onCreateView inflates the subclass layout and binds its views with
 * ButterKnife. It then runs initData and lazyLoad in that order. It keeps the host activity so
 * that getContext returns it. The dataLoaded flag, set in onCreateView, keeps onActivityCreated
 * from repeating the lazyLoad call.
 */
package com.syvolor.consumer.drivingtraining.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvolor.consumer.common.base.fragment.RxBaseFragment;

public abstract class BaseFragment extends RxBaseFragment {
    /**
     * Captured in onCreateView, so getContext returns null until the view has been created.
     */
    private FragmentActivity activity;
    private boolean dataLoaded = false;
    private View rootView;

    @Override
    public Context getContext() {
        return getHostActivity();
    }

    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the layout's root are not applied
        // from a container.
        rootView = inflater.inflate(getLayoutId(),null);
        activity = getActivity();
        // Binding comes before initData, so views bound by ButterKnife are ready when subclasses
        // use them there.
        ButterKnife.bind(this, rootView);
        initData(savedInstanceState);
        dataLoaded = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && (rootView != null) && !dataLoaded) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void lazyLoad();
}
