/*
 * Launches the launcher activity against a stubbed back end under Robolectric with native
 * graphics, then polls the main looper until the challenge names show up in the view tree. Visible
 * texts are gathered by a recursive walk, the screen is saved as a PNG for inspection, and the
 * test checks both the challenge list and that the banner container holds the loaded placeholder
 * ad's view.
 */
package garteto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.picsart.studio.ads.lib.PlaceholderBannerAd;

import garteto.ads.BannerAdManager;
import garteto.backendstub.BackendStub;

/** Starts the app as a person would: the launcher screen fills its challenge list from the back end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherShowsChallengesFromTheBackEnd() throws Exception {
        // The stub is started before the activity is built, so the launcher's load has a back end
        // to answer it.
        BackendStub.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // Polls at most 100 times, 50 ms apart, so about 5 seconds in all, and stops as soon as
        // "golden_hour" is seen. Each pass idles the main looper so results posted from other
        // threads get delivered.
        for (int i = 0; i < 100 && !texts.contains("golden_hour"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing first keeps texts from an earlier pass from being counted again.
            texts.clear();
            collectTexts(root, texts);
        }
        System.out.println("On screen: " + texts);
        writePicture(root, new File("target/start-screen.png"));

        assertTrue(texts.contains("golden_hour"));
        assertTrue(texts.contains("tiny_worlds"));
        // The banner container must be visible and hold exactly one child, and that child must be
        // the very view object of the loaded placeholder ad held by the manager's singleton.
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        assertEquals(1, activity.bannerContainer.getChildCount());
        PlaceholderBannerAd banner = (PlaceholderBannerAd) BannerAdManager.getInstance().banner.ad;
        assertTrue(banner.isLoaded());
        assertSame(banner.view, activity.bannerContainer.getChildAt(0));
    }

    /**
     * Depth-first walk that appends the text of each non-empty TextView. A view that is not
     * VISIBLE is skipped with its whole subtree, so text inside a hidden group is never reported.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Measures and lays out the root at a fixed 480 x 800 whatever its current size, draws it into
     * an ARGB_8888 bitmap and writes that as a PNG. Because of this call, the root has its layout
     * changed after the text checks.
     */
    private static void writePicture(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if it is missing, so the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
