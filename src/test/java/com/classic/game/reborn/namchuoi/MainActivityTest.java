/*
 * Robolectric tests that start MainActivity from the package's launcher intent and check its
 * layout and the static calls the game makes into it: quit dialog, rating, sharing and ad
 * visibility. The stub ads deliver their ads through the main looper, so tests idle it before
 * checking. Effects the stubs cannot show as views are read from the Unity and Ads log tags.
 */
package com.classic.game.reborn.namchuoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Play Store page of this package, which both rate and share are expected to use.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.classic.game.reborn.namchuoi";

    /**
     * The launcher entry of the package must name MainActivity; setup() then takes the activity
     * through create, start and resume.
     */
    private MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.classic.game.reborn.namchuoi");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ViewGroup content(MainActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The main looper is paused under Robolectric, so posted work such as the stub ads' onAdLoaded
     * runs only when this drains it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsEngineUnderAdOverlay() {
        MainActivity activity = launch();
        assertNull(activity.getActionBar());
        ViewGroup content = content(activity);
        // Engine first and overlay second, so the overlay draws above the game; no action bar
        // takes any space.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        View overlay = content.getChildAt(1);
        assertTrue(overlay instanceof RelativeLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(0, overlay.getTop());
    }

    @Test
    public void quitDialogSendsTheAnswerToTheGame() {
        launch();
        // Positive then negative, each on a fresh dialog, so the log holds the positive answer
        // first.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            MainActivity.showDialog("GameManager", "OnQuit", "OnStay");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Quit", shadowOf(dialog).getTitle().toString());
            assertEquals("Do you want to quit?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            idle();
        }
        // The stub logs object.method("message"), so the positive button must call the second name
        // and the negative the third, both on the named object.
        assertEquals("GameManager.OnQuit(\"\")", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals("GameManager.OnStay(\"\")", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }

    @Test
    public void rateOpensTheStoreOrNothing() {
        MainActivity activity = launch();
        MainActivity.rate();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(STORE), started.getData());

        // From here, an intent that no activity resolves throws ActivityNotFoundException; rate
        // must absorb it, because a thrown exception fails the test, and must start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.rate();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity activity = launch();
        MainActivity.share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Diamond Blast Mine", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerIsAttachedOnceAndHiddenInPlace() {
        ViewGroup overlay = (ViewGroup) content(launch()).getChildAt(1);
        // First argument true selects the banner; it is attached to the overlay, pinned top
        // centre, only once its ad arrives on idle.
        MainActivity.setAdVisible(true, true);
        idle();
        assertEquals(1, overlay.getChildCount());
        AdView banner = (AdView) overlay.getChildAt(0);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        // Hiding acts at once, without an idle, and leaves the view in place; showing again reuses
        // it rather than adding a second one.
        MainActivity.setAdVisible(true, false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        MainActivity.setAdVisible(true, true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, overlay.getChildCount());
    }

    @Test
    public void bannerHiddenBeforeItsAdArrivesIsAttachedOnlyWhenShownAgain() {
        ViewGroup overlay = (ViewGroup) content(launch()).getChildAt(1);
        MainActivity.setAdVisible(true, true);
        // Hidden before the posted load callback runs, so nothing is attached when that callback
        // fires.
        MainActivity.setAdVisible(true, false);
        idle();
        assertEquals(0, overlay.getChildCount());

        // Showing again must end, once idle, with exactly one visible banner.
        MainActivity.setAdVisible(true, true);
        idle();
        assertEquals(1, overlay.getChildCount());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialIsShownOnArrivalUnlessHiddenBefore() {
        launch();
        // False selects the interstitial; the stub's show() logs under Ads, so one entry means it
        // was shown when it arrived.
        MainActivity.setAdVisible(false, true);
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        // Hidden before the load lands, so its arrival must not show it and the count stays at
        // one.
        MainActivity.setAdVisible(false, true);
        MainActivity.setAdVisible(false, false);
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }
}
