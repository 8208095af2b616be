/*
 * Robolectric tests for how MainActivity and AppBrowserActivity choose and stack web pages. They
 * cover the launcher and tab pages, GOTO_URL links given at start or through new intents, the
 * query flags the app appends, the back key and the browser's own page stack. Each page is checked
 * through the last URL loaded by the visible web view, so the main looper is idled before every
 * check. StubServer is started in setUp and settled after each test. MainActivity is expected to
 * share the application's fragment manager, while AppBrowserActivity keeps its own.
 */
package com.torvivo.bus.ykt.activity;

import static com.torvivo.bus.ykt.Screen.back;
import static com.torvivo.bus.ykt.Screen.idle;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static com.torvivo.bus.ykt.Screen.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.fragment.TabFragment;
import cn.galnevan.app.widget.CustomTabBar;
import cn.galnevan.app.widget.CustomTitleBar;

import com.iBookStar.views.NativeAdUtil;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.YKApp;
import com.torvivo.bus.ykt.util.SPUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Base of every bundled asset page URL the assertions expect.
     */
    private static final String WWW = "file:///android_asset/www/";
    private GalneVanApp app;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        app = (GalneVanApp) RuntimeEnvironment.getApplication();
        StubServer.startFor(app);
    }

    private static View root(Activity activity) {
        // The decor view is the whole window, so the Screen helpers see the title bar and tab bar
        // as well as the content.
        return activity.getWindow().getDecorView();
    }

    private static Intent gotoUrl(Class<?> activity, String url) {
        // The same GOTO_URL key is used for both MainActivity and AppBrowserActivity.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra(MainActivity.GOTO_URL, url);
    }

    @Test
    public void launcherShowsTabHome() throws Exception {
        // The activity class is taken from the package's launcher intent, so the test follows
        // whatever the manifest declares as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle();

        assertTrue(app instanceof YKApp);
        assertTrue(activity instanceof MainActivity);
        assertTrue(texts(root(activity)).containsAll(Arrays.asList("首页", "出行", "我的")));
        assertEquals(WWW + "city-app/home.html?_tv=true", webUrl(root(activity)));
        // The tab page lives in the application's own fragment manager, which is why later tests
        // compare that manager with each activity's.
        assertTrue(app.getFragmentManager().getTopFragment() instanceof TabFragment);
    }

    @Test
    public void tappingTabShowsItsPageAndLoginTabNeedsLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        CustomTabBar bar = activity.findViewById(R.id.bottom_navigation_bar);

        tap(root(activity), "出行");
        assertEquals(WWW + "bus-app/index.html?_tv=true", webUrl(root(activity)));

        // Without a stored userId this tab loads the login page, and the bar stays at position 1,
        // the tab tapped before, rather than moving to position 2.
        tap(root(activity), "我的");
        assertEquals(WWW + "city-app/login.html", webUrl(root(activity)));
        assertEquals(1, bar.getCurrentSelectedPosition());

        // logged in: the tab shows its own page
        activity.getFragManager().goBack();
        // A userId in SPUtil is what counts as logged in here; goBack first drops the login page
        // so the next tap is made on the tab screen again.
        SPUtil.put(activity, "userId", "u1");
        idle();
        tap(root(activity), "我的");
        assertEquals(WWW + "city-app/mine.html?_tv=true", webUrl(root(activity)));
    }

    @Test
    public void gotoUrlOpensPageWithFlagsAndAdIsClicked() {
        String web = StubServer.get().url() + "news?id=1";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                gotoUrl(MainActivity.class, web).putExtra("gotoad", "ad42")).setup();
        idle();
        // The web URL already has a query, so the flags are joined with &, in the order _pb, _tv,
        // _bbv.
        assertEquals(web + "&_pb=true&_tv=true&_bbv=true", webUrl(root(main.get())));
        CustomTitleBar bar = main.get().getFragManager().getTopFragment().getView().findViewById(R.id.toolbar);
        assertEquals("返回", bar.getNavigationContentDescription());
        // The gotoad extra names the ad that NativeAdUtil records as clicked.
        assertEquals("ad42", NativeAdUtil.getsInstance().getLastClickedAdId());

        main.newIntent(gotoUrl(MainActivity.class, "xbapp://open/city-app/home.html?_tv=true"));
        idle();
        assertEquals(WWW + "city-app/home.html?_tv=true&_bbv=true", webUrl(root(main.get())));
        // The module/page form builds module/page.html, keeps k with its empty value and sets
        // _tv=false before _bbv.
        main.newIntent(gotoUrl(MainActivity.class, "module=bus-app&page=index&k="));
        idle();
        assertEquals(WWW + "bus-app/index.html?k=&_tv=false&_bbv=true", webUrl(root(main.get())));

        AppBrowserActivity browser = Robolectric.buildActivity(AppBrowserActivity.class,
                gotoUrl(AppBrowserActivity.class, "module=bus-app&page=index&k=v&empty")).setup().get();
        idle();
        // A bare key such as empty is written as empty=, and the flags follow the given
        // parameters.
        assertEquals(WWW + "bus-app/index.html?k=v&empty=&_tv=false&_bbv=true", webUrl(root(browser)));
        // The browser keeps a fragment manager of its own, separate from the application's.
        assertNotSame(app.getFragmentManager(), browser.getFragManager());
    }

    @Test
    public void backKeyWalksBackAndFinishesAtRoot() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Two links are opened on top of the tab home, giving three pages for the back key to walk
        // through.
        main.newIntent(gotoUrl(MainActivity.class, "module=bus-app&page=index"));
        main.newIntent(gotoUrl(MainActivity.class, "module=city-app&page=login"));
        idle();
        MainActivity activity = main.get();
        assertEquals(WWW + "city-app/login.html?_tv=false&_bbv=true", webUrl(root(activity)));

        back(activity);
        assertEquals(WWW + "bus-app/index.html?_tv=false&_bbv=true", webUrl(root(activity)));
        back(activity);
        assertEquals(WWW + "city-app/home.html?_tv=true", webUrl(root(activity)));
        // At the tab home the activity still lives; only one more back press at the root finishes
        // it.
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkRules() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                gotoUrl(MainActivity.class, "www.example.com/a")).setup();
        idle();
        // www links are web pages
        assertEquals("http://www.example.com/a?_pb=true&_tv=true&_bbv=true", webUrl(root(main.get())));
        // an unknown scheme opens nothing
        main.newIntent(gotoUrl(MainActivity.class, "tel:10086"));
        idle();
        assertFalse(main.get().getFragManager().canGoBack());
        // without GOTO_URL the browser shows the tab home in its own page stack
        AppBrowserActivity browser = Robolectric.buildActivity(AppBrowserActivity.class).setup().get();
        idle();
        assertTrue(browser.getFragManager().getTopFragment() instanceof TabFragment);
        // MainActivity is expected to use the very fragment manager the application holds.
        assertSame(main.get().getFragManager(), app.getFragmentManager());
    }
}
