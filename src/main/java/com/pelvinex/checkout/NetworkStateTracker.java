/*
 * Watches network connectivity for one shared listener and reports lost connections or schedules a
 * delayed check when a network returns. All state is static, so there is one tracker per process:
 * startMonitoring registers a ConnectivityCallback once, pauseMonitoring and resumeMonitoring
 * toggle a flag the callback reads, and stopMonitoring unregisters so a later start can register
 * again. The callback counts available networks, uses shouldNotify and the retry flag to decide
 * whether a regained network deserves a delayed check, and on losing the last network notifies
 * either the inner listener of a DeferredListener or the listener itself. Callers are expected to
 * start before pausing, resuming or swapping listeners.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static-only holder; it is never instantiated, and the nested callback reaches its state through
 * the static accessors.
 */
abstract class NetworkStateTracker {
    static int counter = 1;
    static int position = 0;
    private static char[] charTable;
    private static boolean reverseMode;
    private static int decodeOffset;
    private static boolean useTableDecode;

    /**
     * Sets the table, direction and offset that decodeString reads on every call; the static
     * initializer runs it first, before any lookup.
     */
    static void initDecodeTables() {
        charTable = new char[]{};
        reverseMode = true;
        decodeOffset = 197;
        useTableDecode = true;
    }
    /**
     * The single receiver of connectivity events, set by startMonitoring and cleared by
     * stopMonitoring; it may be a DeferredListener wrapping another listener.
     */
    static ConnectionListener listener;
    /**
     * One-shot flag set after a loss was delivered to an inner listener; shouldNotify consumes and
     * clears it so the next registration treats its first network as a reconnect.
     */
    private static boolean retryPending;
    /**
     * True while paused: pauseMonitoring sets it, resumeMonitoring, startMonitoring and
     * stopMonitoring clear it, and both callback methods skip their work while it is set.
     */
    private static boolean monitoring;
    private static ConnectivityManager connectivityManager;
    private static ConnectivityCallback networkCallback;

    static {
        initDecodeTables();
        retryPending = false;
        networkCallback = null;
        connectivityManager = null;
        listener = null;
        monitoring = false;
        int n = counter + 117;
        position = n % 128;
        if (n % 2 != 0) {
            int unused = 2 / 0;
        }
    }

    /**
     * Called from onLost after a delivered loss so the next shouldNotify answers true once.
     */
    static boolean markRetryPending() {
        int start = position;
        counter = (start + 63) % 128;
        retryPending = true;
        int n = (start + 13) % 128;
        counter = n;
        if (n % 2 == 0) {
            int unused = 88 / 0;
        }
        return true;
    }

    /**
     * Exposes the paused flag to ConnectivityCallback, which checks it before scheduling a check
     * or reporting a loss.
     */
    static boolean isMonitoring() {
        int n = (position + 3) % 128;
        counter = n;
        if (n % 2 == 0) {
            throw null;
        }
        boolean result = monitoring;
        position = (n + 83) % 128;
        return result;
    }

    static ConnectionListener currentListener() {
        int n = (counter + 27) % 128;
        position = n;
        ConnectionListener result = listener;
        int n2 = (n + 49) % 128;
        counter = n2;
        if (n2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * A non-null manager marks an existing registration, so a second call returns without
     * replacing the listener or callback.
     */
    static void startMonitoring(Context context, ConnectionListener connectionListener) {
        position = (counter + 29) % 128;
        if (connectivityManager != null) {
            int n = (counter + 107) % 128;
            position = n;
            if (n % 2 != 0) {
                throw null;
            }
            return;
        }
        // The listener is stored before the manager lookup, so it stays set even if the lookup or
        // registration fails below.
        listener = connectionListener;
        monitoring = false;
        try {
            // A null result leaves connectivityManager null, letting a later call try again; any
            // exception from lookup or registration is swallowed, leaving monitoring inactive.
            connectivityManager = (ConnectivityManager) context.getSystemService(decodeString(127, null, null, "").intern());
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            if (connectivityManager == null) {
                return;
            }
            // The callback starts from shouldNotify's answer, which decides whether the very first
            // onAvailable schedules a check.
            networkCallback = new ConnectivityCallback(shouldNotify(context));
            // The default NetworkRequest built here matches networks in general rather than a
            // specific transport.
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        } catch (Exception exception) {
            return;
        }
        position = (counter + 121) % 128;
    }

    /**
     * Cancelling the delayed check before unregistering keeps a queued DelayedCheckTask from
     * running after monitoring ends.
     */
    static void stopMonitoring() {
        position = (counter + 85) % 128;
        listener = null;
        if (networkCallback != null) {
            networkCallback.cancelPending();
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            // The manager is cleared only when a callback existed, and clearing it is what lets
            // startMonitoring register anew.
            connectivityManager = null;
        }
        networkCallback = null;
        counter = (position + 119) % 128;
        monitoring = false;
    }

    /**
     * Swaps the inner listener of a DeferredListener; a plain listener is left unchanged.
     */
    static void setDeferredListener(ConnectionListener connectionListener) {
        int start = position;
        counter = (start + 89) % 128;
        if (listener instanceof DeferredListener) {
            counter = (start + 85) % 128;
            DeferredListener deferredListener = (DeferredListener) listener;
            deferredListener.setListener(connectionListener);
            counter = (position + 7) % 128;
        }
        int n = (position + 45) % 128;
        counter = n;
        if (n % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true when there is no active connected-or-connecting network, or when a retry is
     * pending; a missing manager gives false.
     */
    static boolean shouldNotify(Context context) {
        position = (counter + 103) % 128;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decodeString(127, null, null, "").intern());
        if (connectivityManager != null) {
            int n = (position + 35) % 128;
            counter = n;
            if (n % 2 == 0) {
                connectivityManager.getActiveNetworkInfo();
                throw null;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo counts as disconnected.
            boolean bl = networkInfo != null && networkInfo.isConnectedOrConnecting();
            boolean bl2 = retryPending;
            if (bl2) {
                retryPending = false;
            }
            // Example: online with no pending retry gives false; online with a pending retry gives
            // true and clears the flag, so the next call gives false again; offline gives true
            // whatever the flag.
            return !bl || bl2;
        }
        return false;
    }

    /**
     * Pausing cancels any pending delayed check and detaches the inner listener, so no pause() or
     * loss callback reaches it until a new one is set.
     */
    static void pauseMonitoring() {
        position = (counter + 103) % 128;
        monitoring = true;
        if (networkCallback != null) {
            networkCallback.cancelPending();
            counter = (position + 45) % 128;
        }
        if (listener instanceof DeferredListener) {
            counter = (position + 65) % 128;
            ((DeferredListener) listener).setListener(null);
        }
    }

    /**
     * Both branches do the same work: clear the paused flag and detach the inner listener of a
     * DeferredListener; a plain listener only has the flag cleared.
     */
    static void resumeMonitoring() {
        int z = (position + 93) % 128;
        counter = z;
        if (z % 2 == 0) {
            monitoring = false;
            if (!(listener instanceof DeferredListener)) return;
        } else {
            monitoring = false;
            if (!(listener instanceof DeferredListener)) return;
        }
        ((DeferredListener) listener).setListener(null);
        position = (counter + 107) % 128;
    }

    // Rebuilds a string from the lookup table, reading the chosen source backwards.
    private static String decodeString(int time, String key, int[] offsets, String input) {
        try {
            byte[] data = null;
            if (input != null) {
                counter = (position + 85) % 128;
                data = input.getBytes("");
            }

            char[] keyChars = null;
            if (key != null) {
                int n = (counter + 1) % 128;
                position = n;
                if (n % 2 != 0) {
                    keyChars = key.toCharArray();
                    int unused = 11 / 0;
                } else {
                    keyChars = key.toCharArray();
                }
            }

            char[] table = charTable;

            int offset = decodeOffset;

            // useTableDecode wins over reverseMode, which wins over the offsets array; each output
            // char is a table entry picked from the source read backwards, shifted by time, minus
            // decodeOffset.
            if (useTableDecode) {
                position = (counter + 49) % 128;
                int len = data.length;
                char[] output = new char[len];
                int i = 0;
                while (i < len) {
                    output[i] = (char) (table[data[len - 1 - i] + time] - offset);
                    i++;
                }
                return new String(output);
            } else if (reverseMode) {
                position = (counter + 123) % 128;
                int len = keyChars.length;
                char[] output = new char[len];
                int i = 0;
                while (i < len) {
                    output[i] = (char) (table[keyChars[len - 1 - i] - time] - offset);
                    i++;
                    position = (counter + 83) % 128;
                }
                String result = new String(output);
                int n = (position + 49) % 128;
                counter = n;
                if (n % 2 == 0) {
                    int unused = 25 / 0;
                }
                return result;
            } else {
                int len = offsets.length;
                char[] output = new char[len];
                int i = 0;
                while (i < len) {
                    output[i] = (char) (table[offsets[len - 1 - i] - time] - offset);
                    i++;
                }
                return new String(output);
            }
        } catch (Throwable e) {
            // Any failure, including a checked encoding exception, is rethrown unchanged through
            // sneakyThrow instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("all")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * A listener that wraps another listener: the wrapped one receives losses, and pause() is
     * called when a regained network has stayed up for the delay.
     */
    interface DeferredListener extends ConnectionListener {
        ConnectionListener getListener();

        void pause();

        void setListener(ConnectionListener connectionListener);
    }

    interface ConnectionListener {
        void onConnectionChanged();
    }

    /**
     * Receives system network callbacks; the Handler ties the delayed check to the thread that
     * constructed it, so that thread must have a Looper.
     */
    static final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        private Handler handler;
        /**
         * True until the first onAvailable, so only that first event is judged by the
         * constructor's connected value.
         */
        private boolean firstEvent;
        private boolean connected;
        /**
         * Number of currently available networks, raised by onAvailable and lowered by onLost; a
         * loss is reported only when it reaches zero or below.
         */
        private AtomicInteger activeCount;
        private Runnable delayedCheck;

        ConnectivityCallback(boolean connected) {
            this.handler = new Handler();
            this.firstEvent = true;
            this.activeCount = new AtomicInteger();
            this.delayedCheck = new DelayedCheckTask();
            this.connected = connected;
        }

        /**
         * Removes a queued DelayedCheckTask; a no-op when none is queued.
         */
        final void cancelPending() {
            this.handler.removeCallbacks(this.delayedCheck);
        }

        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
            int n = this.activeCount.incrementAndGet();
            // After the first event, a check is due only when the count has just risen to 1, that
            // is when connectivity returns after all networks were lost.
            if (!this.connected && n == 1 && !this.firstEvent) {
                this.connected = true;
            }
            // Any earlier queued check is removed so the 3000 ms delay restarts; two quick
            // reconnects give one pause() call.
            if (!isMonitoring() && this.connected) {
                this.handler.removeCallbacks(this.delayedCheck);
                this.handler.postDelayed(this.delayedCheck, 3000L);
            }
            // connected is reset on every event, so the constructor value applies only once and
            // later events rely on the count rule above.
            this.connected = false;
            this.firstEvent = false;
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
            // Losing any network cancels a queued check, even if other networks remain available.
            this.handler.removeCallbacks(this.delayedCheck);
            if (this.activeCount.decrementAndGet() <= 0 && !isMonitoring()) {
                // With an inner listener, that listener is notified, the retry flag is set and the
                // inner listener is detached, so one loss is delivered to it once; without one,
                // the deferred listener itself is notified.
                if (currentListener() instanceof DeferredListener) {
                    ConnectionListener connectionListener = ((DeferredListener) currentListener()).getListener();
                    if (connectionListener != null) {
                        connectionListener.onConnectionChanged();
                        markRetryPending();
                        ((DeferredListener) currentListener()).setListener(null);
                        return;
                    }
                    currentListener().onConnectionChanged();
                    return;
                }
                if (currentListener() != null) {
                    currentListener().onConnectionChanged();
                }
            }
        }

        /**
         * Runs on the Handler's thread after the delay and asks a DeferredListener to pause; a
         * plain listener gets nothing.
         */
        static final class DelayedCheckTask implements Runnable {
            @Override
            public final void run() {
                if (currentListener() instanceof DeferredListener) {
                    ((DeferredListener) currentListener()).pause();
                }
            }
        }
    }
}
