package pl.weldevo.chatbot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pl.weldevo.chatbot.mainactivity.MainActivity;

/** Runs the app as the system does, holding its background tasks until a test lets them run. */
public final class AppRun {
    private static final List<Runnable> background = new ArrayList<>();

    /** Starts the launcher activity from the manifest; the bot files' copy waits for runBackground. */
    public static MainActivity startMain() {
        background.clear();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Runs the held tasks (the copy, then the bot's build it starts) and their results. */
    public static void runBackground() {
        while (!background.isEmpty()) {
            background.remove(0).run();
            idle(0);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
