/*
 * Collects tracking requests built from events on a pending stack and sends them through
 * TaskRunner instances that share one TaskSession. Each enqueue method builds a JSONObject with
 * TaskFactory.create, pushes it and then calls flushPending. flushPending sends only when a cached
 * device id exists and the session reports ready; otherwise requests wait for a later enqueue,
 * handleError or retryPending call. enqueueFailure also stores a throwable keyed by its request so
 * that the runner receives it through setError. onRequestFinished passes a finished runner's JSON
 * to a fresh runner.
 */
package com.pelvinex.checkout;

import java.util.HashMap;
import java.util.Objects;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.BlockCipher;

/**
 * Provides a queue of tasks that can be sent to checkout and tracked
 */
abstract class AbstractTaskQueue implements TaskRunner.Callback {
    /**
     * Shared static counters that methods advance modulo 128; they are stored and compared but are
     * not part of any request.
     */
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * key0 to key3 are passed to BlockCipher.decrypt in decode; initKeys assigns them the same
     * values as these initializers.
     */
    private static char key0 = '\u31c6';
    private static char key1 = '\u9cee';
    private static char key2 = '\ua88a';
    private static char key3 = '\u3dde';
    /**
     * Maps a queued request to the throwable that its runner must carry; each entry is removed
     * once that request is sent.
     */
    private HashMap<Object, Throwable> failures;
    /**
     * A LIFO stack, so the most recently queued request is sent first when several are waiting.
     */
    private Stack pending;
    private TaskSession session;

    static {
        // Runs when the class is loaded, so the keys are set before decode can run.
        initKeys();
        int i = flowCounter + 91;
        flowState = i % 128;
        int i2 = i % 2;
    }

    /**
     * The session is built from the profile and the three strings; both collections start empty,
     * so nothing is sent until something is enqueued.
     */
    AbstractTaskQueue(Profile profile, String str, String str2, String str3) {
        this.session = new TaskSession(profile, str, str2, str3);
        this.pending = new Stack();
        this.failures = new HashMap<>();
    }

    /**
     * Does nothing unless the cached device id is non-empty and the session is ready. In that case
     * it drains the whole stack, newest first, with one runner per request and this queue as the
     * callback.
     */
    private void flushPending() {
        if (!CheckoutSession.getCachedDeviceId().isEmpty()) {
            int i = flowState + 33;
            flowCounter = i % 128;
            int i2 = i % 2;
            if (this.session.isReady()) {
                while (!this.pending.isEmpty()) {
                    TaskRunner taskRunner = new TaskRunner(this.session);
                    taskRunner.setCallback(this);
                    JSONObject jSONObject = (JSONObject) this.pending.pop();
                    // Removing the entry keeps the same throwable from being attached again if an
                    // equal request is queued later; a key mapped to null would make
                    // requireNonNull throw here.
                    if (this.failures.containsKey(jSONObject)) {
                        int i3 = flowState + 107;
                        flowCounter = i3 % 128;
                        int i4 = i3 % 2;
                        Object remove = this.failures.remove(jSONObject);
                        Objects.requireNonNull(remove);
                        taskRunner.setError((Throwable) remove);
                        int i5 = flowCounter + 69;
                        flowState = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    taskRunner.execute(jSONObject);
                }
            }
        }
    }

    static void initKeys() {
        key0 = 12742;
        key2 = 43146;
        key3 = 15838;
        key1 = 40174;
    }

    /**
     * Decrypts the input two chars at a time with BlockCipher and the four keys, so the input
     * length must be even. The first decrypted char is the result length and the text starts at
     * index 1. For example, six input chars give three decrypted pairs; if the first char is 4,
     * the result is chars 1 to 4.
     */
    private static String decode(String str) {
        Object obj = str;
        int i = flowState + 33;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 52 / 0;
            if (str != null) {
                obj = str.toCharArray();
            }
        } else if (str != null) {
            obj = str.toCharArray();
        }
        char[] charArray = (char[]) obj;
        char[] cArr = new char[charArray.length];
        char[] cArr2 = new char[2];
        for (int i3 = 0; i3 < charArray.length; i3 += 2) {
            int i4 = flowCounter + 51;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            cArr2[0] = charArray[i3];
            cArr2[1] = charArray[i3 + 1];
            BlockCipher.decrypt(cArr2, key0, key1, key2, key3);
            cArr[i3] = cArr2[0];
            cArr[i3 + 1] = cArr2[1];
        }
        String str2 = new String(cArr, 1, cArr[0]);
        int i6 = flowState + 115;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return str2;
    }

    /**
     * The new runner gets no callback, so its completion does not come back into this queue.
     */
    @Override
    public final void onRequestFinished(JSONObject jSONObject) {
        new TaskRunner(this.session).execute(jSONObject);
        int i = flowState + 81;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the request with the caller's host config, not the event's. On a JSONException
     * nothing is queued, but flushPending still runs so older requests can go out.
     */
    final void enqueueRequest(TrackEvent trackEvent, HostConfig hostConfig, EventCategory eventCategory, EventOutcome eventOutcome) {
        int i = flowCounter + 59;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            decode("").intern();
            decode("").intern();
            trackEvent.getName();
            decode("").intern();
            this.pending.add(TaskFactory.create(this.session, hostConfig, eventCategory, eventOutcome, trackEvent));
        } catch (JSONException unused) {
            decode("").intern();
        }
        flushPending();
        int i3 = flowState + 15;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A null event, or an event whose getHostConfig returns null, is ignored entirely and no flush
     * happens.
     */
    final void enqueueIfPresent(TrackEvent trackEvent, EventCategory eventCategory, EventOutcome eventOutcome) {
        if (trackEvent != null) {
            int i = flowState + 43;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                trackEvent.getHostConfig();
                throw null;
            }
            if (trackEvent.getHostConfig() != null) {
                try {
                    decode("").intern();
                    decode("").intern();
                    trackEvent.getName();
                    decode("").intern();
                    trackEvent.getHostConfig();
                    this.pending.add(TaskFactory.create(this.session, trackEvent.getHostConfig(), eventCategory, eventOutcome, trackEvent));
                } catch (JSONException unused) {
                    decode("").intern();
                }
                flushPending();
                int i2 = flowState + 91;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
            }
        }
    }

    /**
     * The throwable is recorded before the request is pushed, so flushPending always finds the
     * pair together. On a JSONException nothing is queued or recorded, but pending requests are
     * still flushed.
     */
    final void enqueueFailure(TrackEvent trackEvent, EventCategory eventCategory, EventOutcome eventOutcome, Throwable th) {
        int i = flowState + 47;
        flowCounter = i % 128;
        int i2 = i % 2;
        try {
            decode("").intern();
            decode("").intern();
            trackEvent.getName();
            JSONObject request = TaskFactory.create(this.session, trackEvent.getHostConfig(), eventCategory, eventOutcome, trackEvent);
            this.failures.put(request, th);
            this.pending.add(request);
        } catch (JSONException unused) {
            decode("").intern();
            flushPending();
            return;
        }
        int i3 = flowCounter + 45;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        flushPending();
    }

    final void handleError(String str) {
        int i = flowCounter + 21;
        flowState = i % 128;
        int i2 = i % 2;
        // Updating the session can make isReady true, so the flush that follows may send requests
        // that were waiting.
        this.session.update(str);
        flushPending();
        int i3 = flowCounter + 17;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 80 / 0;
        }
    }

    /**
     * Sends whatever is waiting once the device id and session ready checks pass; otherwise
     * nothing is sent.
     */
    final void retryPending() {
        int i = flowState + 61;
        flowCounter = i % 128;
        int i2 = i % 2;
        flushPending();
        int i3 = flowState + 17;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
    }
}
