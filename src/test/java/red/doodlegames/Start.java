/*
 * Drives the app headless under Robolectric and holds the row helpers the other tests share.
 * start() resolves the launcher intent to its activity class and launches it. It prints each row
 * as a drawable name or as an ad card with its visibility. If a tap is asked for, it launches
 * whatever intent the click produced the same way and reports that screen's URL, orientation and
 * closing state. launch and rowOnScreen both idle the main looper, so posted work such as ad
 * answers has run before views are read.
 */
package red.doodlegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, by its launcher activity, and prints the list row by row.
 * With -Dtap=N it taps row N and starts what the tap asked for.
 * Run with: mvn -q test -Dtest=Start [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so this follows
        // whatever the manifest names rather than a fixed class.
        Activity list = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        RecyclerView rv = list.findViewById(R.id.rv);
        // Every row is scrolled to before it is read, since off-screen positions have no view.
        for (int row = 0; row < rv.getAdapter().getItemCount(); row++) {
            View item = rowOnScreen(rv, row);
            if (item.getId() == R.id.adCard) {
                System.out.println(row + ": ad card " + (item.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            } else {
                System.out.println(row + ": " + imageOf(item));
            }
        }
        // A tap value that is not an integer makes parseInt throw NumberFormatException, failing
        // the run.
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        rowOnScreen(rv, Integer.parseInt(tap)).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // A null intent means the click started nothing, as when offline, so the latest toast is
        // printed to show why.
        if (next == null) {
            System.out.println("tap " + tap + ": nothing opened, toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The game screen gets exactly the extras the list put in. If it finishes during setup, as
        // with no URL or when offline, that is printed with the toast rather than failing.
        Activity game = launch(next);
        System.out.println("tap " + tap + ": " + next.getComponent().getShortClassName() + " loaded "
                + shadowOf((WebView) game.findViewById(R.id.wb)).getLastLoadedUrl() + ", orientation "
                + (game.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "landscape" : "default")
                + (game.isFinishing() ? ", closing, toast: " + ShadowToast.getTextOfLatestToast() : ""));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the component's class and casts it to Activity; a component that is not an
        // Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs tasks posted during setup, such as ad answers, so callers see settled views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The name of the drawable that a game row shows. */
    static String imageOf(View row) {
        // Works only when the row itself is the ImageView; ad card rows would fail the cast, so
        // callers check R.id.adCard first. The shadow records the resource id the drawable was
        // made from, which is turned back into its entry name.
        int id = shadowOf(((ImageView) row).getDrawable()).getCreatedFromResId();
        return row.getResources().getResourceEntryName(id);
    }

    static View rowOnScreen(RecyclerView rv, int row) {
        // Scrolling then idling lets layout run so the row gets a view; findViewByPosition gives
        // null for a position that is not laid out.
        rv.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(row);
    }
}
