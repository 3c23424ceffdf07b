/*
 * Keeps callbacks in a map by key, and each lifecycle override calls super first, then stores the
 * new state number, then calls the matching method on every callback in the map at that moment.
 * The state and the Bundle given to onCreate sit in fields that two static getters expose to code
 * in the same package. onSaveInstanceState writes one Bundle per key and onCreate reads them back
 * by that key, so saved data returns to the callback registered under the key it was saved with.
 */
package apiinternal;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Map;

// Hosts lifecycle callbacks in an activity (platform Fragment): forwards its events to them and replays
// the missed ones to a callback added late. State: 0 new, 1 created, 2 started, 3 resumed,
// 4 stopped, 5 destroyed.
public final class ActivityCallbackHost extends Fragment {
    /**
     * Putting a second callback under a key already present replaces the first one, which then
     * receives no further events.
     */
    private final Map<String, LifecycleCallback> callbacks = new ArrayMap<>();
    private int state = 0;
    /**
     * Null before onCreate, and still null after it when the activity had no saved state.
     */
    private Bundle savedState;

    static int getState(ActivityCallbackHost host) {
        return host.state;
    }

    static Bundle getSavedState(ActivityCallbackHost host) {
        return host.savedState;
    }

    public void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
        // At state 0 nothing is posted, because onCreate will reach the callback through the map;
        // from state 1 on, the task goes to the main looper and runs only after the current call
        // returns.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new ActivityLifecycleDispatcher(this, callback, key));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // A key with nothing saved under it, such as one added after the last save, gets null
            // from getBundle.
            entry.getValue().onCreate(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onResume();
        }
    }

    // Each callback saves into its own Bundle, kept under its key: what onCreate hands back.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            Bundle bundle = new Bundle();
            entry.getValue().onSaveInstanceState(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onDestroy();
        }
    }
}
