/*
 * Shows the animated logo screen with its close button hidden and, once the window's enter
 * animation finishes, hands control back to VisaCheckoutActivity. If CheckoutState currently holds
 * a VisaCheckoutActivity, that activity is refreshed first. A new intent then brings it to the
 * front, passing along this screen's data URI and a boolean extra set to true. Back presses are
 * swallowed, static counters are updated in each callback, and decodeString builds strings from an
 * input using decodeOffset.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class VisaPaymentSummaryActivity extends AnimatedLogoActivity {
    private static int nextStateIndex = 1;
    private static int stateIndex = 0;
    private static int decodeOffset;
    private static String tag = VisaPaymentSummaryActivity.class.getSimpleName();

    static {
        initStateIndex();
        nextStateIndex = (stateIndex + 63) % 128;
        if (nextStateIndex % 2 == 0) {
            int i = 74 / 0;
        }
    }

    static void initStateIndex() {
        // decodeString subtracts this from every character; the static block sets it before any
        // call can happen.
        decodeOffset = 42;
    }


    /**
     * Returns the data URI of the intent that started this activity, or null when there is no
     * intent or it carries no data.
     */
    private Uri getIntentData() {
        nextStateIndex = (stateIndex + 91) % 128;
        if (nextStateIndex % 2 == 0) {
            getIntent();
            throw null;
        }
        Intent intent = getIntent();
        if (intent != null) {
            stateIndex = (nextStateIndex + 89) % 128;
            Uri data = intent.getData();
            nextStateIndex = (stateIndex + 101) % 128;
            if (nextStateIndex % 2 == 0) {
                throw null;
            }
            return data;
        }
        return null;
    }

    /**
     * Shifts each of the first length characters of inputString by charShift minus decodeOffset,
     * then rotates left by shiftCount and optionally reverses the result. For example, an already
     * shifted "abcde" with shiftCount 2 becomes "cdeab", and with reverseFlag set it becomes
     * "baedc".
     */
    private static String decodeString(int shiftCount, int charShift, boolean reverseFlag, int length, String inputString) {
        int counter = stateIndex;
        nextStateIndex = (counter + 23) % 128;
        char[] inputChars = null;
        if (inputString != null) {
            nextStateIndex = (counter + 37) % 128;
            inputChars = inputString.toCharArray();
        }
        char[] string = new char[length];
        for (int chunkSize = 0; chunkSize < length; chunkSize++) {
            // The inner cast wraps the sum into 16 bits before decodeOffset is subtracted, and the
            // outer cast wraps the result again.
            string[chunkSize] = (char) ((char) (inputChars[chunkSize] + charShift) - decodeOffset);
        }
        if (shiftCount > 0) {
            nextStateIndex = (stateIndex + 107) % 128;
            char[] chars = new char[length];
            System.arraycopy(string, 0, chars, 0, length);
            // The first shiftCount characters move to the end, and the rest slide to the front.
            System.arraycopy(chars, 0, string, length - shiftCount, shiftCount);
            System.arraycopy(chars, shiftCount, string, 0, length - shiftCount);
        }
        if (reverseFlag) {
            stateIndex = (nextStateIndex + 71) % 128;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = string[length - i - 1];
            }
            string = chars;
        }
        return new String(string);
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        nextStateIndex = (stateIndex + 109) % 128;

        if (nextStateIndex % 2 == 0) {
            super.onCreate(savedInstanceState);
            hideCloseButton();
            throw null;
        } else {
            // Android requires super.onCreate to run before the activity's own setup.
            super.onCreate(savedInstanceState);
            hideCloseButton();
        }
    }

    /**
     * Android calls this once the window's enter transition finishes, so the hand-off waits for
     * the logo animation to play.
     */
    @Override
    public void onEnterAnimationComplete() {
        Activity currentActivity = null;
        stateIndex = (nextStateIndex + 13) % 128;

        if (stateIndex % 2 != 0) {
            super.onEnterAnimationComplete();
            decodeString(79, 30704, false, 27, "").intern();
             currentActivity = CheckoutState.getActivity();
        } else {
            super.onEnterAnimationComplete();
            decodeString(23, 140, false, 26, "").intern();
             currentActivity = CheckoutState.getActivity();
        }

        // instanceof is false for null, so nothing is refreshed when CheckoutState holds no
        // activity.
        if (currentActivity instanceof VisaCheckoutActivity) {

            decodeString(38, 138, false, 54, "").intern();
            ((VisaCheckoutActivity) currentActivity).refreshState();
            nextStateIndex = (stateIndex + 105) % 128;
        }
        Intent intent = new Intent(this, VisaCheckoutActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, if a VisaCheckoutActivity is already in the
        // task, the activities above it are finished and it receives the intent through
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The forwarded URI may be null, which leaves the new intent without data.
        intent.setData(getIntentData());
        intent.putExtra(decodeString(6, 146, true, 11, "").intern(), true);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        stateIndex = (nextStateIndex + 111) % 128;
        int parity = stateIndex % 2;
        super.onPause();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * On resume.
     */
    @Override
    public void onResume() {
        nextStateIndex = (stateIndex + 103) % 128;
        super.onResume();
        stateIndex = (nextStateIndex + 101) % 128;

        if (stateIndex % 2 != 0) {
            int i = 18 % 0;
        }
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        // Disable back button.
        stateIndex = (nextStateIndex + 85) % 128;
    }
}
