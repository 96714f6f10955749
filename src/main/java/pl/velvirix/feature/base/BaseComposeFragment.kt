/*
 * Hosts a Compose UI inside a view-binding fragment and shows UIMessage values as snackbars.
 * onCreateView inflates the binding through BaseFragment, then treats its root as a ComposeView
 * and sets FragmentContent as its content, which subclasses supply. Inside that content,
 * HandleMessage shows a message through a Compose SnackbarHostState, while the
 * UIMessage.showSnackbar extension builds a View-based Snackbar instead. Both report the message
 * back through onUIMessageHandled so the caller can clear it.
 */
package pl.velvirix.feature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.databinding.FragmentBaseComposeBinding
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.addDismissListener
import pl.velvirix.ui.showSnackbar

abstract class BaseComposeFragment :
    BaseFragment<FragmentBaseComposeBinding>(FragmentBaseComposeBinding::inflate) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        super.onCreateView(inflater, container, savedInstanceState)
            .apply(::setupComposeView)

    /**
     * The inflated binding root must be a ComposeView; any other root type makes this cast throw
     * ClassCastException.
     */
    private fun setupComposeView(composeView: View) {
        (composeView as ComposeView).run {
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { FragmentContent() }
        }
    }

    @Composable
    protected fun HandleMessage(
        message: UIMessage?,
        snackbarHostState: SnackbarHostState,
        onUIMessageHandled: (UIMessage) -> Unit = {}
    ) {
        message?.let {
            val context = LocalContext.current
            // Keying on the host state and message means a recomposition with the same message
            // does not show it again, while a new message restarts the effect; a null message
            // shows nothing.
            LaunchedEffect(snackbarHostState, message) {
                snackbarHostState.showSnackbar(
                    context,
                    message = message.message.resolve(context),
                    actionLabel = message.actionLabel?.resolve(context),
                    duration = message.duration,
                    onActionClick = message.action?.let { action -> { action(null) } },
                    onDismiss = { onUIMessageHandled(message) }
                )
            }
        }
    }

    @Composable
    abstract fun FragmentContent()

    protected fun UIMessage.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseTransientBottomBar.BaseCallback<Snackbar>) -> Unit = { _ -> },
        onUIMessageHandled: (UIMessage) -> Unit,
    ): Snackbar {
        val uiMessage = this
        // LENGTH_INDEFINITE means message.duration is not used here; the bar stays until its
        // button is pressed or it is dismissed.
        return Snackbar
            .make(view, message.resolve(view.context), BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
                uiMessage.action?.also { action ->
                    setAction(R.string.action_label) {
                        onUIMessageHandled(uiMessage)
                        // The action runs in the fragment's lifecycleScope, so it is cancelled if
                        // the fragment is destroyed.
                        lifecycleScope.launch { action(null) }
                    }
                } ?: setAction(R.string.close) { onUIMessageHandled(uiMessage) }
                // Passes the dismiss callback to the caller, which can keep it, for example to
                // remove it later.
                onDismissedCallbackAvailable(addDismissListener { onUIMessageHandled(uiMessage) })
                setActionTextColor(view.context.getColor(R.color.primary_1_red))
            }.apply {
                // Allows long message text to wrap across up to 10 lines.
                this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    .setMaxLines(10)
            }.apply {
                show()
            }
    }
}
