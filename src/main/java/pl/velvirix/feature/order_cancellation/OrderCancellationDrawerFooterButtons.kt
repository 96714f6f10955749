package pl.velvirix.feature.order_cancellation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class OrderCancellationDrawerFooterButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {
    /**
     * Held in Compose state so that assigning a listener or the loading flag from the fragment
     * recomposes the buttons. The listeners default to no-ops.
     */
    var onConfirmClickListener: () -> Unit by mutableStateOf<() -> Unit>({})
    var onDiscardClickListener: () -> Unit by mutableStateOf<() -> Unit>({})
    var isLoading: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        OrderCancellationDrawerFooterButtons(onConfirmClickListener, onDiscardClickListener, loading = isLoading)
    }
}
