/*
 * Hosts a Compose footer with a confirm button and a discard button inside a classic Android view,
 * so view-based drawer code can attach it like any other view. The view's three properties are
 * Compose state. Assigning a listener or the loading flag from outside therefore recomposes
 * Content, which passes the current values to the composable. While loading is true, the confirm
 * button is given its loading state and the discard button is disabled.
 */
package pl.velvirix.feature.order_cancellation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton
import resources.R

class OrderCancellationDrawerFooterButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {
    /**
     * Both listeners default to empty lambdas, so a tap before a caller assigns one does nothing.
     * Because they are state, a reassignment after first composition takes effect on the next
     * recomposition.
     */
    var onConfirmClickListener: () -> Unit by mutableStateOf<() -> Unit>({})
    var onDiscardClickListener: () -> Unit by mutableStateOf<() -> Unit>({})
    /**
     * Starts false, so both buttons begin enabled and confirm shows no loading state until a
     * caller sets this.
     */
    var isLoading: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        // Reads all three state properties here, so any change to one of them recomposes the
        // footer.
        OrderCancellationDrawerFooterButtons(onConfirmClickListener, onDiscardClickListener, loading = isLoading)
    }
}

/**
 * Confirm and discard buttons under the cancellation form; confirm shows the loading state while
 * the request runs.
 */
@Composable
fun OrderCancellationDrawerFooterButtons(
    onConfirmClick: () -> Unit,
    onDiscardClick: () -> Unit,
    loading: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        xdButton(
            text = stringResource(R.string.cancel_order_button),
            onClick = onConfirmClick,
            modifier = Modifier.fillMaxWidth(),
            size = XDButton.Size.L,
            isLoading = loading,
        )
        // Eight dp separate the full-width buttons, which stack inside the 24 dp horizontal and 16
        // dp vertical padding.
        spacer(8.dp)
        xdButton(
            text = stringResource(R.string.cancel),
            onClick = onDiscardClick,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Secondary,
            size = XDButton.Size.L,
            isDisabled = loading,
        )
    }
}
