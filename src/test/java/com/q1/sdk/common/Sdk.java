/*
 * Shared helpers for the Robolectric tests. init runs the SDK's initializers against the test
 * application, await polls a condition while running the main looper, and bodies reads the JSON
 * bodies the LocalServer recorded, filtered by path and action.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.q1.common.init.AppInitializer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** Test support: the SDK's context, waiting on the main looper, and what the local server got. */
public final class Sdk {
    public static void init() {
        // Runs the initializers AppInitializer discovers, so the SDK's repositories and use cases
        // are ready before a test touches them.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).discoverAndInitialize();
    }

    /**
     * The condition is checked first, so one that is already true returns at once. Otherwise each
     * pass runs the main looper's due tasks and sleeps 10 ms, and once 5000 ms have passed the
     * assertion fails with "timed out".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Bodies of the requests to the path, in order. */
    public static List<JSONObject> bodies(String path, String action) {
        List<JSONObject> list = new ArrayList<>();
        for (LocalServer.Request request : LocalServer.start().requests()) {
            if (request.path.equals(path)) {
                try {
                    // A body on the path that is not JSON stops the test with an
                    // IllegalStateException rather than being skipped.
                    JSONObject body = new JSONObject(request.body);
                    // Bodies whose action field differs from the one asked for are left out.
                    if (body.optString("action").equals(action)) {
                        list.add(body);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }
}
