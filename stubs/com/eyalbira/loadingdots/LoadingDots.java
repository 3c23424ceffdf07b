// Stand-in for the LoadingDots view of com.eyalbira.loadingdots (a library not served here): a row of
// three dots, without the library's animation.
package com.eyalbira.loadingdots;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDots extends LinearLayout {

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            TextView dot = new TextView(context);
            dot.setText("\u2022");
            addView(dot);
        }
    }
}
