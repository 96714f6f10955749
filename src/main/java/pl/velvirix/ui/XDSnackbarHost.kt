package pl.velvirix.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows the snackbars of snackbarHostState as XDSnackbar over the whole screen height. The
 * snackbar's action button calls onDismiss, which by default hides the current snackbar.
 */
@Composable
fun XDSnackbarHost(
    modifier: Modifier = Modifier,
    snackbarModifier: Modifier = Modifier,
    backgroundContentAlignment: Alignment = Alignment.BottomCenter,
    snackbarHostState: SnackbarHostState,
    actionOnNewLine: Boolean = false,
    onDismiss: () -> Unit = { snackbarHostState.currentSnackbarData?.dismiss() },
) {
    XDSnackbar(
        modifier = modifier,
        snackbarModifier = snackbarModifier,
        backgroundContentAlignment = backgroundContentAlignment,
        snackbarHostState = snackbarHostState,
        actionOnNewLine = actionOnNewLine,
        onDismiss = onDismiss,
    )
}

/**
 * The app screens' snackbar host; it is the design system's XDSnackbarHost.
 */
@Composable
fun AppSnackbarHost(
    modifier: Modifier = Modifier,
    snackbarModifier: Modifier = Modifier,
    backgroundContentAlignment: Alignment = Alignment.BottomCenter,
    snackbarHostState: SnackbarHostState,
    actionOnNewLine: Boolean = false,
    onDismiss: () -> Unit = { snackbarHostState.currentSnackbarData?.dismiss() },
) {
    XDSnackbarHost(
        modifier = modifier,
        snackbarModifier = snackbarModifier,
        backgroundContentAlignment = backgroundContentAlignment,
        snackbarHostState = snackbarHostState,
        actionOnNewLine = actionOnNewLine,
        onDismiss = onDismiss,
    )
}
