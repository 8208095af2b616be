/*
 * Shows NewsListFragment in place of MainActivity's content and waits for the feed that StubServer
 * serves. It then taps the first item to open SimpleArticleActivity, and checks the article text
 * and the toast shown when sharing. await is the shared wait: it runs the main looper and sleeps
 * between checks, so callbacks posted from background requests get delivered.
 */
package cn.galnevan.app.netease;

import static com.torvivo.bus.ykt.Screen.idle;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torvivo.bus.ykt.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        // The server is started before any activity is built, so the feed request has somewhere to
        // go.
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls for up to 250 rounds of 20 ms, about 5 s. The condition is evaluated once more in the
     * final assertTrue, so a timeout fails the test, while a condition that turns true just after
     * the last round still passes.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void feedShowsServerNewsAndArticleOpensWithShare() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow applies the replacement synchronously, so the content view holds the fragment
        // before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new NewsListFragment()).commitNow();
        final View root = activity.findViewById(android.R.id.content);
        await(() -> texts(root).contains("新能源公交车亮相"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("行闻", "金华新开通三条公交线路", "公交车司机的一天")));

        // The feed fragment is reached through the static sInstance. Its root view is the
        // ListView, and item 0 is clicked with no row view.
        ListView feed = (ListView) NewsListFragment.sInstance.getFeedsFragment().getView();
        feed.performItemClick(null, 0, 0);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleArticleActivity.class.getName(), article.getComponent().getClassName());

        // Robolectric only records the start, so the recorded Intent is built into the article
        // screen by hand.
        SimpleArticleActivity page = Robolectric.buildActivity(SimpleArticleActivity.class, article).setup().get();
        final View pageRoot = page.getWindow().getDecorView();
        await(() -> texts(pageRoot).toString().contains("即日起，1路、K2路和夜班线开通运营。"));
        // Sharing to WeChat fails here, and the result is checked by the toast text.
        tap(pageRoot, "分享到微信");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
