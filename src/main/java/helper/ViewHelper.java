package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewHelper {

    /**
     * Closes the screen the clicked view is on, as a back press does.
     */
    public static void handleClick(View view, Context context) {
        ((Activity) context).onBackPressed();
    }
}
