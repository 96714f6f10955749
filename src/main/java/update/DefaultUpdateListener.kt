/*
 * Accepts each UpdateListener call and returns at once, so a holder can make every lifecycle call
 * without any update flow running.
 */
package update

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.preferences.TimestampStore
import pl.velvirix.lib_common.util.Clock

/**
 * No-op implementation of [UpdateListener].
 */
class DefaultUpdateListener(
    context: Context,
    private val errorReporter: ErrorHandler,
    private val inAppUpdatePreferencesDataStore: TimestampStore,
    private val nowProvider: Clock
) : UpdateListener {

    /**
     * Any request code and a null Intent are accepted and ignored.
     */
    override fun onActivityResult(requestCode: Int, data: Intent?) {
    }

    /**
     * The launcher is never invoked, so no result comes back to onActivityResult from here.
     */
    override fun startUpdateFlow(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
    }

    override fun onStop() {
    }
}
