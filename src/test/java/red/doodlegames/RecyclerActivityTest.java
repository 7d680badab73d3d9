/*
 * Robolectric tests of the game list screen. They start RecyclerActivity and bring rows into view
 * through Start's helpers, then check row order, ad cards, the offline toast, anonymous sign-in
 * and the intent a tap sends. Going offline clears the shadow ConnectivityManager's active
 * network, which the AdView stub also reads, so both the activity's checks and the ad answers see
 * no network. Ad answers are posted to the main looper, so tests idle it before checking card
 * visibility.
 */
package red.doodlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RecyclerActivityTest {
    /**
     * Exact offline toast text; FullscreenActivityTest compares against it too.
     */
    static final String OFFLINE_TOAST = "Check your Internet Status!!";

    /**
     * With no active NetworkInfo, getActiveNetworkInfo gives null, which the AdView stub treats as
     * offline. Package-private so FullscreenActivityTest can share it.
     */
    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns the list of a created and resumed activity. Rows get views only once scrolled to and
     * laid out, see Start.rowOnScreen.
     */
    private static RecyclerView startList() {
        return Robolectric.setupActivity(RecyclerActivity.class).findViewById(R.id.rv);
    }

    @Test
    public void listShowsGamesInOrderWithAdCardsBetween() {
        RecyclerView rv = startList();
        // Expected rows by drawable name, with null marking an ad card: seven games and three ad
        // cards, so getItemCount must be 10.
        String[] expected = {"cric", "code", null, "pac", "hiphop", null, "halloween", "rub", "val", null};
        assertEquals(expected.length, rv.getAdapter().getItemCount());
        assertNotNull(rv.getLayoutAnimation());
        for (int i = 0; i < expected.length; i++) {
            // Each row is scrolled to first, since only positions near the visible range have
            // views.
            View row = Start.rowOnScreen(rv, i);
            if (expected[i] == null) {
                assertEquals(R.id.adCard, row.getId());
            } else {
                assertEquals(expected[i], Start.imageOf(row));
            }
        }
    }

    @Test
    public void offlineStartShowsToastAndStillBuildsList() {
        // Offline before start: the toast must appear, yet row 0 must still be cric, so the list
        // is expected to be built anyway.
        goOffline();
        RecyclerView rv = startList();
        assertEquals(OFFLINE_TOAST, ShadowToast.getTextOfLatestToast());
        assertEquals("cric", Start.imageOf(Start.rowOnScreen(rv, 0)));
    }

    @Test
    public void startSignsInAnonymouslyWhenNoUserIsSignedIn() throws Exception {
        // The stub keeps its user in a private field with no sign-out, so reflection clears it on
        // the shared instance before the activity starts.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
        startList();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void adCardStaysHiddenUntilItsAdHasCome() {
        RecyclerView rv = startList();
        // A view holder of view type 0 is expected to be an ad card. It is created directly,
        // outside the list's layout, and must start GONE before any ad answer.
        View card = rv.getAdapter().createViewHolder(rv, 0).itemView;
        assertEquals(View.GONE, card.getVisibility());
        // Runs the Runnable that AdView.loadAd posted; while online that calls onAdLoaded, after
        // which the card must be VISIBLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());

        // Offline, the posted answer is onAdFailedToLoad, and the new card must stay GONE.
        goOffline();
        View failed = rv.getAdapter().createViewHolder(rv, 0).itemView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void tapOnGameOpensItFullScreenOnlyWhenOnline() {
        RecyclerView rv = startList();
        // Row 3 is pac, per the order checked above.
        Start.rowOnScreen(rv, 3).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // starts made after going offline.
        Intent next = shadowOf((RecyclerActivity) rv.getContext()).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pac", next.getStringExtra("code"));
        assertEquals("https://www.google.com/logos/2010/pacman10-i.html", next.getStringExtra("url"));

        goOffline();
        // Row 4 is hiphop; offline, the tap must only show the toast.
        Start.rowOnScreen(rv, 4).performClick();
        assertEquals(OFFLINE_TOAST, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((RecyclerActivity) rv.getContext()).getNextStartedActivity());
    }
}
