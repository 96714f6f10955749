/*
 * Defines three update calls: start the flow with an activity and IntentSenderRequest launcher,
 * receive a result by request code and optional Intent, and stop.
 */
package update

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface UpdateListener {
    fun startUpdateFlow(
        activity: Activity,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    )

    fun onActivityResult(
        requestCode: Int,
        data: Intent?
    )

    fun onStop()
}
