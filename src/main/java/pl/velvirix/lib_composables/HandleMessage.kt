/*
 * Shows a UIMessage in a snackbar, resolving its text and action label against the current context
 * and calling onMessage when the snackbar is dismissed.
 */
package pl.velvirix.lib_composables

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.showSnackbar

/**
 * Handles a [UIMessage] shown in provided [SnackbarHostState].
 */
@Composable
fun HandleMessage(
    message: UIMessage?,
    snackbarHostState: SnackbarHostState,
    onMessage: (UIMessage) -> Unit = {}
) {
    // Returning early for null skips the effect entirely.
    if (message == null) return

    val context = LocalContext.current

    // Keys restart the effect when the host or message changes, showing the new message.
    LaunchedEffect(snackbarHostState, message) {
        snackbarHostState.showSnackbar(
            context = context,
            message = message.message.resolve(context),
            actionLabel = message.actionLabel?.resolve(context),
            duration = message.duration,
            onActionClick = message.action?.let { action -> { action(null) } },
            onDismiss = { onMessage(message) }
        )
    }
}
