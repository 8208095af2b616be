/*
 * Checks how WindowActivity sizes its window and which page it loads from the URL and two size
 * fractions passed in its start Intent. The open helper builds the activity with that Intent and
 * runs it through setup, so the window and its web view exist before any assertion. Each expected
 * size is a fraction of the display width, so the height is derived from the width too. The loaded
 * address is read back from the decor view through Screen.webUrl.
 */
package cn.galnevan.app.cordova.system.view.dialog;

import static com.torvivo.bus.ykt.Screen.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.torvivo.bus.ykt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowActivityTest {

    /**
     * Puts the URL, width and height into the Intent under WindowActivity's own extra keys, then
     * runs create, start and resume.
     */
    private static WindowActivity open(String url, double width, double height) {
        return Robolectric.buildActivity(WindowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WindowActivity.class).putExtra(WindowActivity.INTENT_URL, url)
                .putExtra(WindowActivity.WINDOW_WIDTH, width).putExtra(WindowActivity.WINDOW_HEIGHT, height)).setup().get();
    }

    @Test
    public void opensLocalPageInWindowOfGivenSize() {
        WindowActivity window = open("xbapp://open/city-app/mine.html?a=1", 0.8, 1.2);
        int displayWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = window.getWindow().getAttributes();
        // The expected pixels are truncated by the int cast. On a 480-pixel-wide display, 0.8
        // gives 384 and 1.2 gives 576.
        assertEquals((int) (displayWidth * 0.8), lp.width);
        assertEquals((int) (displayWidth * 1.2), lp.height);
        assertEquals("file:///android_asset/www/city-app/mine.html?a=1", webUrl(window.getWindow().getDecorView()));
    }

    @Test
    public void sizesOutOfRangeKeepDefaultAndCancelCloses() {
        // Asks for 1.0 and 2.0. Both sides are expected to fall back to 0.7 of the display width,
        // and the "pop" form of the address maps to the same asset folder.
        WindowActivity window = open("xbapp://pop/city-app/home.html", 1.0, 2.0);
        int displayWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals((int) (displayWidth * 0.7), window.getWindow().getAttributes().width);
        assertEquals((int) (displayWidth * 0.7), window.getWindow().getAttributes().height);
        assertEquals("file:///android_asset/www/city-app/home.html", webUrl(window.getWindow().getDecorView()));

        // The cancel button has to both finish the window and leave RESULT_CANCELED as its result.
        window.findViewById(R.id.window_cancel_btn).performClick();
        assertTrue(window.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(window).getResultCode());
    }
}
