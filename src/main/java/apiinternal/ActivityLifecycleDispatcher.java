/*
 * Runnable that brings a LifecycleCallback up to the numeric state of an ActivityCallbackHost by
 * calling its lifecycle methods in order.
 */
package apiinternal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays the lifecycle events the host has already passed through.
final class ActivityLifecycleDispatcher implements Runnable {
    final ActivityCallbackHost host;
    final LifecycleCallback callback;
    final String bundleKey;

    ActivityLifecycleDispatcher(ActivityCallbackHost host, LifecycleCallback callback, String bundleKey) {
        this.host = host;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // The state is read again before each step, and each threshold is checked on its own. For
        // example, state 3 gives onCreate, onStart and onResume; state 5 gives onCreate, onStart,
        // onResume, onStop and onDestroy.
        if (ActivityCallbackHost.getState(this.host) > 0) {
            Bundle bundle = null;
            // With no saved state, onCreate receives null; otherwise it receives the sub-bundle
            // stored under bundleKey.
            if (ActivityCallbackHost.getSavedState(this.host) != null) {
                bundle = ActivityCallbackHost.getSavedState(this.host).getBundle(this.bundleKey);
            }
            this.callback.onCreate(bundle);
        }
        if (ActivityCallbackHost.getState(this.host) >= 2) {
            this.callback.onStart();
        }
        if (ActivityCallbackHost.getState(this.host) >= 3) {
            this.callback.onResume();
        }
        if (ActivityCallbackHost.getState(this.host) >= 4) {
            this.callback.onStop();
        }
        if (ActivityCallbackHost.getState(this.host) >= 5) {
            this.callback.onDestroy();
        }
    }
}
