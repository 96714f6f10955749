/*
 * Wraps an IntentSenderRequest in an intent under the androidx intent-sender action and extra
 * keys, and gives back the result as an ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] that takes an [IntentSenderRequest]
 * and returns an [ActivityResult].
 */
class IntentSenderContract: ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    companion object

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // No result code is interpreted here: cancellation and a null intent pass through
        // unchanged for the caller to check.
        return ActivityResult(resultCode, intent)
    }
}
