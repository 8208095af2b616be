/*
 * Connects LoginActivity's login button to its doLogin method in the way ButterKnife does for an
 * @OnClick, and removes that link on unbind. The constructor fails at once if the layout has no
 * btn_login view. unbind may run only once, since a second call finds target already null and
 * throws.
 */
package com.syvolor.consumer.bussell.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginButton;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'doLogin'");
        loginButton = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap calls doLogin only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doLogin();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
