/*
 * Configures a dialog builder for an initialization failure: it shows the given message resource,
 * a retry button that re-runs app initialization and an exit button that finishes the activity,
 * laid out full width.
 */
package pl.velvirix.ui

import pl.velvirix.R
import pl.velvirix.lib_ui_common.util.DialogUtil.DialogBuilder

class InitializationErrorDialog(
    private val messageRes: Int,
    private val activity: MainActivity
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.run {
            setMessageRes(messageRes)

            setNeutralButton(R.string.initialization_retry, onClick = RetryInitializationAction(activity))

            setNegativeButton(R.string.initialization_exit, onClick = ExitInitializationAction(activity))

            setFullWidth(true)
        }
    }
}
