/*
 * Runnable that brings a LifecycleCallback up to a CallbackHost's numeric state; it works the same
 * way as the ActivityCallbackHost variant.
 */
package apiinternal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays the lifecycle events the host has already passed through.
final class LifecycleCallbackDispatcher implements Runnable {
    final CallbackHost host;
    final LifecycleCallback callback;
    final String bundleKey;

    LifecycleCallbackDispatcher(CallbackHost host, LifecycleCallback callback, String bundleKey) {
        this.host = host;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // Thresholds are tested in order against a fresh read of the state. State 1 gives only
        // onCreate, and state 4 adds onStart, onResume and onStop.
        if (CallbackHost.getState(this.host) > 0) {
            Bundle bundle = null;
            // A missing saved state passes null to onCreate instead of a sub-bundle.
            if (CallbackHost.getSavedState(this.host) != null) {
                bundle = CallbackHost.getSavedState(this.host).getBundle(this.bundleKey);
            }
            this.callback.onCreate(bundle);
        }
        if (CallbackHost.getState(this.host) >= 2) {
            this.callback.onStart();
        }
        if (CallbackHost.getState(this.host) >= 3) {
            this.callback.onResume();
        }
        if (CallbackHost.getState(this.host) >= 4) {
            this.callback.onStop();
        }
        if (CallbackHost.getState(this.host) >= 5) {
            this.callback.onDestroy();
        }
    }
}
