package com.syvolor.consumer.fix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.utils.LoginUtil;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** What the repair tests share: a logged-in user, waiting for answers, the texts on screen. */
public final class FixTestSupport {

    private FixTestSupport() {
    }

    /**
     * Logs the seed user 10001 (who has 浙G12345 bound) in to the modules, as LoginActivity does. Also
     * lets ButterKnife take clicks again: its debounce flag is static and stays off when a test ends
     * right after a click.
     */
    public static LoginBean login() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        LoginBean login = ApiClient.getInstance().login("10001", "13800138001").blockingFirst().getData();
        Hawk.put(LoginUtil.LOGIN_KEY, login);
        return login;
    }

    /** The texts of the shown views under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
