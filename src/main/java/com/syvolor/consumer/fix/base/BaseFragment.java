/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and defer data loading until the fragment both has a view and is marked visible to the user.
 * onCreateView and setUserVisibleHint both route through dispatchVisibilityChange, which runs
 * fetchData then initData whenever both conditions hold, and calls onInvisible when an already
 * loaded fragment is hidden. onDestroyView clears the flags so the next created view loads again.
 */
package com.syvolor.consumer.fix.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvolor.consumer.common.base.fragment.RxBaseFragment;

public abstract class BaseFragment
        extends RxBaseFragment {
    protected FragmentActivity activity;
    private boolean firstVisibleHint = true;

    /**
     * True only between onCreateView and onDestroyView, so visibility changes that arrive before
     * the view exists are ignored.
     */
    protected boolean viewCreated = false;
    /**
     * Set after the first load, so onInvisible never fires for a fragment that never loaded.
     */
    protected boolean dataLoaded = false;

    /**
     * Returns the activity captured in onCreateView, so it is null before the first view is
     * created.
     */
    @Nullable
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @Nullable
    public FragmentActivity getHostActivity() {
        return activity;
    }

    protected abstract int getLayoutId();

    protected abstract void fetchData();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        View fragmentView = inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();
        ButterKnife.bind(this, fragmentView);
        viewCreated = true;
        // Needed because setUserVisibleHint can run before the view exists. The hint is checked
        // again here so a fragment that is already visible still loads.
        dispatchVisibilityChange();

        return fragmentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibilityChange();
    }

    // Loads data once the view exists and the fragment is visible; notifies when it becomes hidden again
    private void dispatchVisibilityChange() {
        if (viewCreated) {
            if (getUserVisibleHint()) {
                // Runs on every visible hint while the view exists, not just the first, so both
                // methods must tolerate being called again.
                fetchData();
                initData();
                dataLoaded = true;
            } else
                if (dataLoaded) {
                onInvisible();
            }
        }
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next onCreateView with a visible hint load again, and
        // stops a hide before that from calling onInvisible.
        viewCreated = false;
        dataLoaded = false;
    }
}
