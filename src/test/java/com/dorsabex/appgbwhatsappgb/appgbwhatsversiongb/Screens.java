/*
 * Shared helpers for the start tests: one writes the server URL into AppConfig under
 * JsonApiClient.TAG_SERVER_URL, one starts a ConfigServer on port argument 0 that serves the
 * stubs/stubserver folder, one idles the main looper until an activity start appears, and one
 * builds that activity from its intent.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;

import org.robolectric.Robolectric;

import java.io.File;

import stubserver.ConfigServer;

/** Test helpers: the app's setting pointed at a server, and the screens the app starts. */
final class Screens {

    /** Nothing listens here, so every request to it fails. */
    static final String NO_SERVER = "http://127.0.0.1:1";

    private Screens() {
    }

    static void pointServerAt(String url) {
        // Every new AppConfig sees values written by another, as StartPathTest's shared-values
        // test shows, so the URL written here is the one the app's start code reads.
        new AppConfig(RuntimeEnvironment.getApplication()).putString(JsonApiClient.TAG_SERVER_URL, url);
    }

    static ConfigServer startServer() throws Exception {
        return new ConfigServer(0, new File("stubs/stubserver")).start();
    }

    /** Runs the main looper until the app starts an activity, as its background work finishes. */
    static Intent awaitStarted(long timeoutMillis) throws InterruptedException {
        // The deadline uses wall-clock time because the app's background work keeps running on its
        // own threads between turns of idling the main looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The short sleep gives background threads time to post their results before the next
            // idle. A null return after the timeout means that nothing was started.
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the component name, so the intent must be explicit; an intent
        // with no component throws NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
