package pl.syvelia.paymentsmobile.dotpay.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public final class AnimationHelper {

    public enum AnimationDirection {
        LEFT_RIGHT
    }

    private AnimationHelper() {
    }

    /**
     * Call right after startActivity, so the transition applies to the activity just started.
     */
    public static void startAnimatedActivity(Activity activity, AnimationDirection direction) {
        if (direction == AnimationDirection.LEFT_RIGHT) {
            activity.overridePendingTransition(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
        }
    }

    /**
     * Replaces whatever the container holds with the fragment, fading between them.
     */
    public static void startAnimatedFragment(FragmentActivity activity, int containerId,
                                             Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
