/*
 * Base class for the Robolectric tests: before each test a fresh Recorder is registered on the
 * default EventBus, and every activity made through launch or start is kept for teardown. Teardown
 * closes the activities still alive, unregisters the recorder and removes sticky events, so
 * nothing held by the process-wide bus reaches the next test. The idle, idleFor and logs helpers
 * wrap the paused main looper and ShadowLog for subclasses.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the tests: records every EventBus event, and closes the activities a test started, so
 * no subscriber outlives its test (EventBus and the SDK managers are process-wide).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Subscribing to Object catches every posted type, because EventBus matches events to handlers
     * for their supertypes by default; events are kept in posting order.
     */
    public static class Recorder {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    /**
     * JUnit makes a new instance for each test method, so the recorded list starts empty in every
     * test.
     */
    protected final Recorder recorder = new Recorder();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void registerRecorder() {
        EventBus.getDefault().register(recorder);
    }

    @After
    public void closeEverything() {
        // Activities a test has already destroyed through its own controller are skipped rather
        // than closed a second time.
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.close();
        }
        EventBus.getDefault().unregister(recorder);
        // Without this, EventBus would hand a sticky event left by one test to any matching
        // subscriber registered in a later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; a null intent lets
     * Robolectric make a default one. The controller is kept for teardown, and the idle afterwards
     * runs work posted during creation before the test looks.
     */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return launch(type, null).get();
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> events(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object event : recorder.events) {
            if (type.isInstance(event)) found.add((T) event);
        }
        return found;
    }

    protected static void idle() {
        // Runs only tasks due now; idleFor below also moves the clock forward and runs what comes
        // due meanwhile.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static List<String> logs(String tag) {
        // Messages only, in logging order; tests clear ShadowLog first when lines logged earlier
        // must not count.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}
