/*
 * A LinearLayoutManager whose smooth scrolls use a scroller with a fixed pace per pixel, scaled by
 * screen density. Only smoothScrollToPosition goes through that scroller; scrollToPosition still
 * jumps to the item without animation.
 */
package pl.weldevo.chatbot.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {


    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            // Time in milliseconds to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is 125 ms per inch. At 480 dpi each pixel takes 125/480 ≈ 0.26 ms, so a
                // 1000-pixel scroll lasts about 260 ms, and the same physical distance takes the
                // same time at any density.
                return 125f / displayMetrics.densityDpi;
            }
        };

        // The target must be set before startSmoothScroll, which begins the animation toward it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
