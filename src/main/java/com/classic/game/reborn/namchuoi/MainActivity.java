/*
 * Bridges the Unity game to Android features through static entry points: ads, a quit dialog, a
 * store page and a share sheet. onCreate lays a full-width layout over the current content and
 * builds the one AdmobHelper that setAdVisible forwards to, so onCreate must run before any ad
 * call. The dialog, rate and share methods each post their work to the UI thread of
 * UnityPlayer.currentActivity.
 */
package com.classic.game.reborn.namchuoi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Static so that the static setAdVisible can reach it; it stays null until onCreate runs, and
     * each new activity instance replaces it.
     */
    private static AdmobHelper admobHelper;
    private RelativeLayout relativeLayout;
    private String interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private String bannerId = "YOUR_BANNER_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relativeLayout = new RelativeLayout(UnityPlayer.currentActivity);
        // Full width but only as tall as its children, pinned to the top, so the overlay takes
        // just the strip its banner needs.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // addContentView stacks this layout over the existing content instead of replacing it, so
        // a banner that AdmobHelper attaches appears on top.
        UnityPlayer.currentActivity.addContentView(relativeLayout, params);
        admobHelper = new AdmobHelper(UnityPlayer.currentActivity, relativeLayout, bannerId, interstitialId);
    }

    /**
     * isBanner picks the banner or the interstitial, and isVisible shows or hides it.
     */
    public static void setAdVisible(final boolean isBanner, final boolean isVisible) {
        admobHelper.setAdVisible(isBanner, isVisible);
    }


    /**
     * objectName names the game object that gets the reply, and the button pressed picks which
     * method is called on it, always with an empty string. Dismissing the dialog without pressing
     * a button sends nothing.
     */
    public static void showDialog(final String objectName, final String PositiveMethod, final String NegativeMethod) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                builder.setTitle("Quit");
                builder.setMessage("Do you want to quit?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(objectName, PositiveMethod, "");
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(objectName, NegativeMethod, "");
                    }
                });
                builder.show();
            }
        });

    }

    public static void rate() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any failure to start the viewer, such as no app that handles the link, is
                // swallowed, so the call returns quietly.
                try {
                    String url = "https://play.google.com/store/apps/details?id=com.classic.game.reborn.namchuoi";
                    Uri uri = Uri.parse(url);
                    UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                }
            }
        });

    }

    public static void moregame() {

    }

    public static boolean isOnline() {
        return true;
    }

    public static void share() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures are swallowed here in the same way as in rate.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Diamond Blast Mine");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.classic.game.reborn.namchuoi");
                    // createChooser makes the user pick the target app each time, with the second
                    // argument as the chooser title.
                    UnityPlayer.currentActivity.startActivity(Intent.createChooser(sharingIntent, "Advanture Island Reborn"));
                } catch (Exception e) {
                }

            }
        });

    }

    public static boolean showVungleAd() {
        return false;
    }
}
