/*
 * Test fixture shared by every test. It builds the context and the DspManager lazily on first use
 * and never resets them. Its helpers run the main looper so queued broadcasts and handlers finish,
 * and compare then clear recorded events. Others bind a fresh call service per test and assert
 * that an SDK call fails with a given message. fire sends a radio PendingIntent and returns what
 * the app's own package received from it.
 */
package com.evdenor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.dsp.proxy.DspManager;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.os.Looper;
import android.os.Parcelable;

import com.evdenor.call.service.StandInCallService;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plays the host's part for the tests. SDKManager keeps the managers of its first context for the
 * life of the process, so every test shares one context and one stand-in radio, and sets the
 * radio state it reads.
 */
public final class TestRadio {
    /**
     * Both statics live for the whole process, so state one test writes into sDsp is still there
     * for the next.
     */
    private static Context sContext;
    private static DspManager sDsp;

    private TestRadio() {
    }

    /** The context an app hands to SDKManager: it answers "dsp_service" with the stand-in. */
    public static Context context() {
        // The first call builds the context and then the DspManager, which needs that context.
        // getSystemService reads sDsp only when asked, so building them in this order is harmless.
        if (sContext == null) {
            sContext = new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public Object getSystemService(String name) {
                    return "dsp_service".equals(name) ? sDsp : super.getSystemService(name);
                }
            };
            sDsp = new DspManager(sContext);
        }
        return sContext;
    }

    public static DspManager dsp() {
        // Called for its side effect, so sDsp exists before it is returned.
        context();
        return sDsp;
    }

    /** A fresh stand-in call service, bound to the call service intent for this test. */
    public static StandInCallService bindCallService() {
        StandInCallService service = new StandInCallService(context());
        Intent intent = new Intent("com.evdenor.service.3RD_PARTY_CALL_MANAGER_SERVICE").setPackage("com.evdenor.call");
        // After this, a bindService for this action and package connects to the returned service,
        // letting a test set its fields before connecting and read what the SDK stored there
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.evdenor.call", "CallService"), service);
        return service;
    }

    /** Runs what the main looper holds: broadcasts, service connections and SDK handlers. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, then checks what the test recorded and clears it. */
    public static void expect(List<String> got, String... expected) {
        // Idles first so callbacks posted by the step under test land in got before the
        // comparison. Clearing means the next expect sees only new events, and calling it with no
        // expected strings asserts that nothing arrived.
        idle();
        assertEquals(Arrays.asList(expected), got);
        got.clear();
    }

    /** Puts a DMO group of the given frequency in a folder of the radio and makes it the default group. */
    public static void defaultDmoGroup(int folder, int groupId, int frequency) {
        DsPDefaultGroupInfo defaultGroup = new DsPDefaultGroupInfo();
        defaultGroup.groupId = groupId;
        DsDGroupInfo group = new DsDGroupInfo();
        group.groupId = groupId;
        group.Frequency = frequency;
        // Only the default group and the list for this one folder are replaced; other folders keep
        // whatever earlier tests stored.
        dsp().tetraManager.talkGroupManager.defaultGroup = defaultGroup;
        dsp().tetraManager.talkGroupManager.dGroups.put(folder, Collections.singletonList(group));
    }

    public static void broadcast(Intent intent) {
        context().sendBroadcast(intent);
        // Idles after sending because registered receivers run on the main looper, so their
        // effects are visible once this returns.
        idle();
    }

    /**
     * Like Runnable but allowed to throw SDKException, so assertFails can take lambdas that call
     * the SDK.
     */
    public interface Call {
        void run() throws SDKException;
    }

    /**
     * Passes only if the call throws an SDKException whose message contains the given text. A
     * normal return fails with that text, and other exception types propagate out of the test.
     */
    public static void assertFails(String message, Call call) {
        try {
            call.run();
            fail(message);
        } catch (SDKException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    /** Fires a PendingIntent the radio keeps, as the radio does, and returns the bean the app alone receives. */
    public static Parcelable fire(PendingIntent pendingIntent, String action, String key, Parcelable bean) throws Exception {
        // Sends the PendingIntent with the bean under key, as the radio would, then idles so
        // whatever it triggered has run.
        pendingIntent.send(context(), 0, new Intent().putExtra(key, bean));
        idle();
        // Takes the newest broadcast the application has seen and checks both its action and that
        // it is limited to this app's package, so the bean went to no other app.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent received = sent.get(sent.size() - 1);
        assertEquals(action, received.getAction());
        assertEquals(context().getPackageName(), received.getPackage());
        return received.getParcelableExtra(key);
    }
}
