/*
 * Robolectric tests of the full-screen game screen. Each test builds the activity from an intent
 * that carries a game code and a URL, and drives it through its lifecycle. It then checks the
 * WebView's last loaded URL, its JavaScript setting, its system-UI flags, the requested
 * orientation and whether the activity finishes. The offline case reuses RecyclerActivityTest's
 * goOffline helper and toast text, so the expected message is defined in one place.
 */
package red.doodlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    /**
     * Mask of the three immersive flags. Tests AND the view's flags with it, so other bits don't
     * matter, and equality holds only when all three are on.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * setup() runs create, start, postCreate, resume and visible, so the controller holds a
     * resumed activity. A null url still puts the key, with a null value.
     */
    private static ActivityController<FullscreenActivity> open(String code, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putExtra("code", code).putExtra("url", url);
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup();
    }

    private static WebView webViewOf(FullscreenActivity activity) {
        return activity.findViewById(R.id.wb);
    }

    @Test
    public void landGameLoadsInLandscapeAndStaysImmersive() {
        ActivityController<FullscreenActivity> controller = open("pac", GameData.gameUrls.get("pac"));
        FullscreenActivity activity = controller.get();
        WebView webView = webViewOf(activity);
        assertEquals(GameData.gameUrls.get("pac"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(IMMERSIVE, webView.getSystemUiVisibility() & IMMERSIVE);
        assertFalse(activity.isFinishing());

        // Clearing the flags before pause and resume checks that resuming restores immersive mode,
        // not only creation.
        webView.setSystemUiVisibility(0);
        controller.pause().resume();
        assertEquals(IMMERSIVE, webView.getSystemUiVisibility() & IMMERSIVE);
        // Same again for regaining window focus, the other path that must put the flags back.
        webView.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, webView.getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void valKeepsTheBarsAndAutoGameKeepsTheDefaultOrientation() {
        // val must load with no system-UI flags at all, so its bars stay. cric must keep the
        // unspecified orientation, unlike pac's landscape.
        assertEquals(0, webViewOf(open("val", GameData.gameUrls.get("val")).get()).getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, open("cric", GameData.gameUrls.get("cric")).get().getRequestedOrientation());
    }

    @Test
    public void screenClosesWithoutUrlOrOffline() {
        // With no URL the activity must already be finishing once setup returns, even while
        // online.
        assertTrue(open("pac", null).get().isFinishing());

        // Offline with a valid URL it also finishes, and the toast must match the list screen's
        // offline text exactly.
        RecyclerActivityTest.goOffline();
        assertTrue(open("pac", GameData.gameUrls.get("pac")).get().isFinishing());
        assertEquals(RecyclerActivityTest.OFFLINE_TOAST, ShadowToast.getTextOfLatestToast());
    }
}
