package utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionUtils {

    /**
     * The result arrives in the activity's onRequestPermissionsResult with request code 0.
     */
    public static void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }
}
