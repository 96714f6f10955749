/*
 * Holds process-wide static checkout state: a weak reference to the current activity, a pending
 * list of strings, a registry set and a title. It also declares the callback interfaces that
 * deliver payment summaries and button clicks. getActivity returns null until setActivity has run.
 * addPending fills the list that isRegistered searches, and clearPending empties it.
 */
package com.pelvinex.checkout;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CheckoutState {
    /**
     * Held weakly so this static field does not keep the activity alive.
     */
    private static WeakReference activityRef = null;
    private static List pendingList = null;
    private static Set registry = null;
    private static int stateSeed = 1;
    private static String title = null;
    private static int stateCounter = 0;
    private static int initFlag = 0;

    /**
     * Result callback that is also notified of button clicks.
     */
    public interface ButtonCallback extends CheckoutState.ResultCallback {
        public void onButtonClick(CheckoutState.ButtonCallback.ClickAction action);

        public interface ClickAction {
            public void perform();
        }
    }

    /**
     * Receives the payment summary.
     */
    public interface ResultCallback {
        public void onResult(VisaPaymentSummary summary);
    }

    static {
        initState();

        // Both collections are created once, at class load, and every static method below shares
        // them.
        pendingList = new ArrayList();
        registry = new HashSet();
        stateCounter = (stateSeed + 31) % 128;
        if (stateCounter % 2 != 0) {
            throw null;
        }
    }

    static Activity getActivity() {
        stateSeed = (stateCounter + 55) % 128;
        if (activityRef != null) {
            stateCounter = (stateSeed + 123) % 128;
            // This is still null if the activity has been garbage-collected since setActivity.
            return (Activity) activityRef.get();
        }
        return null;
    }

    static void setActivity(Activity activity) {
        activityRef = new WeakReference(activity);
       stateSeed = (stateCounter + 51) % 128;
        if (stateSeed % 2 == 0) {
            throw null;
        }
    }


    /**
     * Because this is a List, adding the same string twice keeps both copies.
     */
    static void addPending(String s) {
        stateCounter = (stateSeed + 51) % 128;
        if (stateCounter % 2 != 0) {
            pendingList.add(s);
            int trap = 6 / 0;
        } else {
            pendingList.add(s);
        }
    }

    static void clearPending() {

        stateSeed = (stateCounter + 61) % 128;
        pendingList.clear();
        stateSeed = (stateCounter + 103) % 128;
    }

    /**
     * Membership is tested against pendingList, not registry. With a null argument the lookup is
     * skipped, and the result is whether (stateSeed + 123) % 128 is odd.
     */
    static boolean isRegistered(String s) {
        int seed = stateSeed;
        stateCounter = (seed + 97) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 17 / 0;
            if (s != null) {
                return pendingList.contains(s);
            }
        } else if (s != null) {
            return pendingList.contains(s);
        }
        stateCounter = (seed + 123) % 128;
        return stateCounter % 2 != 0;
    }

    static String getTitle() {
        stateCounter = (stateSeed + 101) % 128;
        if (stateCounter % 2 != 0) {
            throw null;
        }
        return title;
    }

    static void initState() { initFlag = 110; }

    static void resetState() {
        stateSeed = (stateCounter + 9) % 128;
        if (stateSeed % 2 == 0) {
            throw null;
        }
    }
}
