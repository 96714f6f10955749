/*
 * Launches a caller-built intent as it is and returns its result code and data, uninterpreted, as
 * an ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

class PassThroughIntentContract: ActivityResultContract<Intent, ActivityResult>() {

    companion object

    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
