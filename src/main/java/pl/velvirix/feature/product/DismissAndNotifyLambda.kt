package pl.velvirix.feature.product

import androidx.compose.material3.SnackbarHostState

private class DismissAndNotifyLambda(
    private val listener: ProductEventListener,
    private val holder: SnackbarHostState
) : () -> Unit {
    override fun invoke() = dismissAndNotify()
    private fun dismissAndNotify() {
        // The listener is notified first, even when no snackbar is shown.
        listener.onCollapsed()
        holder.currentSnackbarData?.dismiss()
    }
}
