/*
 * Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Play services Wallet, not
 * served on Maven Central). The real helper shows the Google Pay sheet and answers in
 * onActivityResult. Here no sheet exists, so a request ends with RESULT_ERROR through the
 * activity's pending result, or straight in its onActivityResult where the host makes none.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Status;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import java.lang.reflect.Method;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            if (!completed.isSuccessful()) {
                PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                if (result == null) {
                    deliver(activity, requestCode);
                    return;
                }
                try {
                    result.send(RESULT_ERROR);
                } catch (PendingIntent.CanceledException e) {
                    // the activity is gone: nobody waits for the answer
                }
            }
        });
    }

    private static void deliver(Activity activity, int requestCode) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, RESULT_ERROR, new Intent());
        } catch (ReflectiveOperationException e) {
            // no way to answer: the request stays without a result, as a dismissed sheet
        }
    }

    /**
     * The status a failed request put into its result intent, or null when there is none.
     */
    public static Status getStatusFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");
    }
}
