// Stand-in for the app's ad network and billing helper (the ad and billing libraries are not rebuilt
// here). No ad is shown: each show call logs one line under the tag "InterstitialAds". Billing answers
// unpaid: isPremium() is false unless a test sets it, and openPremium only says the purchase is not
// available.
package utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class InterstitialAds {

    private static final String TAG = "InterstitialAds";

    private static boolean premium;

    // A new process starts unpaid; there is no ad network to set up.
    public static void init(Context context) {
        premium = false;
    }

    public static void preload() {
    }

    public static void showInterstitial(Activity activity) {
        Log.d(TAG, "showInterstitial: no ad shown");
    }

    public static void showAd(Activity activity) {
        Log.d(TAG, "showAd: no ad shown");
    }

    public static void showAdWithDelay(Activity activity, int delayMillis) {
        Log.d(TAG, "showAdWithDelay: no ad shown");
    }

    public static void showExitAd(Activity activity) {
        Log.d(TAG, "showExitAd: no ad shown");
    }

    /** Logs like the other show calls; returns true, so the caller goes on closing. */
    public static boolean showOnExit(Activity activity) {
        Log.d(TAG, "showOnExit: no ad shown");
        return true;
    }

    public static boolean isPremium() {
        return premium;
    }

    // Used only by tests, to see the app as a paying user sees it.
    public static void setPremium(boolean premium) {
        InterstitialAds.premium = premium;
    }

    public static void openPremium(Activity activity, String source) {
        Toast.makeText(activity, "Premium purchase is not available", Toast.LENGTH_SHORT).show();
    }
}
