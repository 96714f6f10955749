/*
 * Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Play services Wallet, not
 * served on Maven Central). The real helper shows the Google Pay sheet and answers in
 * onActivityResult. Here no sheet exists, so a request ends with RESULT_ERROR through the
 * activity's pending result.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Status;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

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
                try {
                    result.send(RESULT_ERROR);
                } catch (PendingIntent.CanceledException e) {
                    // the activity is gone: nobody waits for the answer
                }
            }
        });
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
