package cn.galnevan.app.cordova.intercept;

import static com.torvivo.bus.ykt.Screen.idle;
import static com.torvivo.bus.ykt.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.galnevan.utils.crypto.DigestUtils;

import com.torvivo.bus.ykt.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResoucesCacheInterceptTest {

    /** The page's web view asks for a resource; the plugins (config.xml) may serve it. */
    private static String load(WebView page, String url) throws Exception {
        WebResourceResponse r = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, url);
        if (r == null) return null;
        return (r.getStatusCode() == 404 ? "404 " : "") + new String(r.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @After
    public void settle() throws InterruptedException {
        StubServer.get().settle();
    }

    @Test
    public void whitelistedResourceIsDownloadedOnceThenServedFromCache() throws Exception {
        String server = StubServer.startFor(RuntimeEnvironment.getApplication()).url();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        WebView page = web(activity.getWindow().getDecorView());
        String js = server + "static/js/app.js";
        File cached = new File(activity.getFilesDir(), DigestUtils.MD5toHex(js.getBytes()));

        assertEquals("window.app = {version: 1};", load(page, js));
        assertEquals("window.app = {version: 1};", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
        Files.write(cached.toPath(), "window.app = {version: 0};".getBytes(StandardCharsets.UTF_8));
        assertEquals("window.app = {version: 0};", load(page, js));

        // pages are not cached; an error answer is not kept as the resource
        assertNull(load(page, server + "static/page.html"));
        String missing = server + "static/js/missing.js";
        assertEquals("404 ", load(page, missing));
        assertFalse(new File(activity.getFilesDir(), DigestUtils.MD5toHex(missing.getBytes())).exists());
    }
}
