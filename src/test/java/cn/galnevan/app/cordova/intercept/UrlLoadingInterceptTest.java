package cn.galnevan.app.cordova.intercept;

import static com.torvivo.bus.ykt.Screen.back;
import static com.torvivo.bus.ykt.Screen.idle;
import static com.torvivo.bus.ykt.Screen.web;
import static com.torvivo.bus.ykt.Screen.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.galnevan.app.fragment.FragmentManager;
import cn.galnevan.app.widget.CustomTabBar;

import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.activity.AppBrowserActivity;
import com.torvivo.bus.ykt.activity.MainActivity;
import com.torvivo.bus.ykt.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UrlLoadingInterceptTest {

    private static final String WWW = "file:///android_asset/www/";
    private View root;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /** The page follows a link: its web view's client hands it to the plugins (UrlLoadingIntercept). */
    private boolean follow(String url) {
        WebView page = web(root);
        boolean handled = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        idle();
        return handled;
    }

    @Test
    public void xbappLinksDriveThePageStack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        root = activity.getWindow().getDecorView();
        FragmentManager pages = activity.getFragManager();

        assertTrue(follow("xbapp://open/bus-app/index.html?a=1"));
        assertEquals(WWW + "bus-app/index.html?a=1&_tv=true&_bbv=true", webUrl(root));

        assertTrue(follow("xbapp://pop/city-app/mine.html"));
        assertEquals(WWW + "city-app/mine.html", webUrl(root));
        assertEquals(1, pages.stack.size());

        follow("xbapp://open/city-app/login.html");
        follow("xbapp://goback/city-app/mine.html?msg=hi");
        assertEquals(WWW + "city-app/mine.html", webUrl(root));
        String js = shadowOf(web(root)).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("onBack(") && js.contains("msg") && js.contains("hi"));

        follow("xbapp://goback");
        assertFalse(pages.canGoBack());
        // going back to a page that is not open: home, then the page opens
        follow("xbapp://goback/city-app/login.html");
        assertEquals(WWW + "city-app/login.html", webUrl(root));
        assertTrue(pages.canGoBack());

        assertTrue(follow("xbapp://home?select=2"));
        assertEquals(WWW + "bus-app/index.html?_tv=true", webUrl(root));
        CustomTabBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        assertEquals(1, bar.getCurrentSelectedPosition());

        // the tab that needs login, nobody logged in: one login page, the bar back on its tab, one back key leaves it
        assertTrue(follow("xbapp://home?select=3"));
        assertEquals(WWW + "city-app/login.html", webUrl(root));
        assertEquals(1, pages.stack.size());
        assertEquals(1, bar.getCurrentSelectedPosition());
        back(activity);
        assertEquals(WWW + "bus-app/index.html?_tv=true", webUrl(root));
        SPUtil.put(activity, "userId", "u1");
        assertTrue(follow("xbapp://home?select=3"));
        assertEquals(WWW + "city-app/mine.html?_tv=true", webUrl(root));
        assertFalse(pages.canGoBack());
        assertEquals(2, bar.getCurrentSelectedPosition());

        // links outside config.xml's urlload schemes load in place
        assertFalse(follow(StubServer.get().url() + "a.html"));

        // in the browser the links drive its own page stack, whose root need not be a tab home
        AppBrowserActivity browser = Robolectric.buildActivity(AppBrowserActivity.class, new Intent()
                .putExtra(AppBrowserActivity.GOTO_URL, "xbapp://open/city-app/mine.html")).setup().get();
        idle();
        root = browser.getWindow().getDecorView();
        follow("xbapp://open/bus-app/index.html");
        assertTrue(browser.getFragManager().canGoBack());
        assertTrue(follow("xbapp://home?select=1"));
        assertEquals(WWW + "city-app/mine.html?_tv=false&_bbv=true", webUrl(root));
        assertFalse(pages.canGoBack());
    }
}
