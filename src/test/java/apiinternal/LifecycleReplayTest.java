/*
 * Checks with Robolectric how ActivityCallbackHost and CallbackHost drive LifecycleCallback
 * objects. Each test attaches a host fragment, registers Recorder callbacks under a key, moves the
 * activity through its lifecycle and compares the shared log with the expected order of events.
 * Recorder's onSaveInstanceState writes a string that a later Recorder's onCreate reads back, so
 * the saved-state path shows up in the log too. Callbacks added late are replayed only when the
 * main looper runs, which is why both tests idle it before asserting.
 */
package apiinternal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library needs no app
public class LifecycleReplayTest {
    /**
     * Every Recorder appends here, so the order of entries is the order in which the hosts
     * delivered events.
     */
    final List<String> log = new ArrayList<>();

    class Recorder extends LifecycleCallback {
        final String name;

        Recorder(String name) {
            super(null);
            this.name = name;
        }

        @Override
        public void onCreate(Bundle saved) {
            // When there is no saved bundle, concatenating the null gives "null", which is why the
            // second test expects "a create null".
            log.add(name + " create " + (saved == null ? null : saved.getString("v")));
        }

        @Override
        public void onSaveInstanceState(Bundle out) {
            // Tags the saved value with this recorder's name, so a callback created after a
            // recreate shows whose state it got, for example "b create saved by a".
            out.putString("v", "saved by " + name);
        }

        @Override
        public void onStart() {
            log.add(name + " start");
        }

        @Override
        public void onResume() {
            log.add(name + " resume");
        }

        @Override
        public void onStop() {
            log.add(name + " stop");
        }

        @Override
        public void onDestroy() {
            log.add(name + " destroy");
        }
    }

    @Test
    public void lateCallbackGetsSavedBundleAndStopsAtHostState() {
        // setup() drives the activity to resumed, so the host is added to an activity that is
        // already resumed; commitNow makes it findable by tag "h" at once.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.get().getFragmentManager().beginTransaction().add(new ActivityCallbackHost(), "h").commitNow();
        ((ActivityCallbackHost) controller.get().getFragmentManager().findFragmentByTag("h")).addCallback("k", new Recorder("a"));
        // Lets the replay queued for "a" run before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // The recreate saves state, where "a" writes "saved by a", then restores the host
        // fragment, which is looked up again by tag "h".
        controller.recreate();
        // Drops everything "a" logged, so only what "b" receives is checked.
        log.clear();
        ((ActivityCallbackHost) controller.get().getFragmentManager().findFragmentByTag("h")).addCallback("k", new Recorder("b"));
        // addCallback must not replay synchronously: nothing is logged until the looper runs.
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // "b" gets the bundle "a" saved under the same key "k" and is brought only up to resumed,
        // the host's current state, with no stop or destroy.
        assertEquals(List.of("b create saved by a", "b start", "b resume"), log);
    }

    @Test
    public void hostForwardsEventsAndReplaysThemAllWhenDestroyed() {
        // create() only, so the host is attached while the activity has not yet started.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        CallbackHost host = new CallbackHost();
        // Registered before the host is attached, so "a" must receive each event as the activity
        // moves on.
        host.addCallback("a", new Recorder("a"));
        controller.get().getSupportFragmentManager().beginTransaction().add(host, "h").commitNow();
        controller.start().resume().pause().stop().destroy();
        // Added after destroy, so the host has to replay every state from create through destroy
        // to "b".
        host.addCallback("b", new Recorder("b"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            expected.addAll(List.of(name + " create null", name + " start", name + " resume", name + " stop", name + " destroy"));
        }
        // The five events of "a" as forwarded, then the five replayed to "b"; both see a null
        // bundle because no state was saved.
        assertEquals(expected, log);
    }
}
