import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.galnevan.app.fragment.CordovaFragment;

import com.torvivo.bus.ykt.Screen;

import java.lang.reflect.Field;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The start command: mvn -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dlaunch.activity=a.b.Activity] [-Dlaunch.plugin=Service|a.b.Plugin -Dlaunch.action=name -Dlaunch.args='[...]']
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown Cordova page's web view, as a page's cordova.exec reaches it. */
    private static CordovaWebView page(FragmentManager fm) throws Exception {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (f instanceof CordovaFragment) {
                Field appView = CordovaFragment.class.getDeclaredField("appView");
                appView.setAccessible(true);
                return (CordovaWebView) appView.get(f);
            }
            CordovaWebView inner = page(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.startFor(app);
        Activity top = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String activity = System.getProperty("launch.activity", "");
        if (!activity.isEmpty()) top = start(new Intent().setClassName(app, activity));
        Screen.idle();

        String plugin = System.getProperty("launch.plugin", "");
        if (!plugin.isEmpty()) {
            CordovaWebView web = page(((FragmentActivity) top).getSupportFragmentManager());
            CordovaPlugin p = web.getPluginManager().getPlugin(plugin);
            if (p == null) {
                web.getPluginManager().addService(new PluginEntry(plugin, plugin, false));
                p = web.getPluginManager().getPlugin(plugin);
            }
            String action = System.getProperty("launch.action", "");
            boolean known = p.execute(action, new JSONArray(System.getProperty("launch.args", "[]")),
                    new CallbackContext("launcher", web) {
                        @Override
                        public void sendPluginResult(PluginResult result) {
                            System.out.println("plugin answer: " + result.getStatus() + " " + result.getMessage());
                            super.sendPluginResult(result);
                        }
                    });
            System.out.println("plugin " + plugin + "." + action + (known ? "" : ": unknown action"));
        }
        for (int i = 0; i < 25; i++) {
            Screen.idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) top = start(next);
            Thread.sleep(20);
        }

        System.out.println("top activity: " + top.getClass().getName());
        System.out.println("page: " + Screen.webUrl(top.getWindow().getDecorView()));
        for (String text : Screen.texts(top.getWindow().getDecorView())) System.out.println("  " + text);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
