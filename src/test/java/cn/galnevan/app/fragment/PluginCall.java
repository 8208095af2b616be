package cn.galnevan.app.fragment;

import static com.torvivo.bus.ykt.Screen.idle;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONTokener;

/** Calls an action of the shown page's plugin as cordova.exec does, and keeps the answers. */
public class PluginCall extends CallbackContext {

    public final List<PluginResult> answers = new CopyOnWriteArrayList<>();

    private PluginCall() {
        super("test", null);
    }

    @Override
    public void sendPluginResult(PluginResult result) {
        answers.add(result);
        super.sendPluginResult(result);
    }

    /** The plugin of a config.xml service on the shown page of the activity. */
    public static CordovaPlugin plugin(FragmentActivity activity, String service) {
        return page(activity.getSupportFragmentManager()).appView.getPluginManager().getPlugin(service);
    }

    private static CordovaFragment page(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (f instanceof CordovaFragment) return (CordovaFragment) f;
            CordovaFragment inner = page(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** execute(action, [args], callback), which must know the action. */
    public static PluginCall exec(CordovaPlugin plugin, String action, Object... args) throws Exception {
        PluginCall call = new PluginCall();
        assertTrue(action, plugin.execute(action, new JSONArray(Arrays.asList(args)), call));
        idle();
        return call;
    }

    /** The first answer, "OK message" or "ERROR message", once it has come. */
    public String answer() throws Exception {
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        PluginResult r = answers.get(0);
        return r.getStatus() + (r.getMessage() == null ? "" : " " + new JSONTokener(r.getMessage()).nextValue());
    }
}
