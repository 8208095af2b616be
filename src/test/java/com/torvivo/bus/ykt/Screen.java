/*
 * Test helpers that read an activity's view tree as a user sees it. Each lookup first collects the
 * visible views in depth-first order with shown(), then texts, web and tap scan that list in
 * order. An invisible or gone view hides its whole subtree. back and tap idle the main looper
 * afterwards, so work they post has run before the test asserts.
 */
package com.torvivo.bus.ykt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: texts of its shown views, its shown web page; taps by text; the back key. */
public final class Screen {

    public static void idle() {
        // Runs the tasks queued on Robolectric's main looper, such as those posted by clicks and
        // key events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back key, pressed and let go. */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        shown(root, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The shown web view (the top page's). */
    public static WebView web(View root) {
        List<View> views = new ArrayList<>();
        shown(root, views);
        // Returns the first visible WebView in depth-first order, or null when none is shown.
        for (View v : views) if (v instanceof WebView) return (WebView) v;
        return null;
    }

    public static String webUrl(View root) {
        WebView web = web(root);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /** Clicks the clickable view that holds the shown text. */
    public static void tap(View root, String text) {
        List<View> views = new ArrayList<>();
        shown(root, views);
        for (View v : views) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    private static void shown(View v, List<View> out) {
        // Anything not VISIBLE, INVISIBLE included, is skipped together with its children, even a
        // child that is itself marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
