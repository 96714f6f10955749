/*
 * Shows a fixed screen after account deletion: an image, title, description and one primary button
 * inside a full-width scrollable column. The button and the system back press both call the view
 * model's onBackToHomeClick, so neither one pops the fragment on its own. The screen-state flow is
 * constant. While the content is composed, a back callback is registered with the activity's back
 * dispatcher, and it is removed when the content is disposed.
 */
package pl.velvirix.ui.feature.profile.delete_account

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_ui_common.deferredString
import pl.velvirix.ui.XDResources
import com.microsoft.clarity.cg0.c

class AccountDeletedFragment : BaseComposeFragment() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: com.microsoft.clarity.ue0.b by viewModel()

    override fun getToolbarState() = viewModel.i0()

    /**
     * Emits one fixed value and completes, so the screen state never changes afterwards.
     */
    override fun getScreenState(): Flow<com.microsoft.clarity.v20.a> = flowOf(com.microsoft.clarity.v20.a(false, false))

    @Composable
    override fun renderFragmentContent() {
        // Both handlers are the same, so back and the button lead to the same place.
        renderContent(
            onBackPressed = { viewModel.onBackToHomeClick() },
            onButtonClick = { viewModel.onBackToHomeClick() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, not only on first display.
        viewModel.u0()
    }

    @Composable
    private fun renderContent(onBackPressed: () -> Unit, onButtonClick: () -> Unit) {
        val scrollState = rememberScrollState()
        // Null when no owner is provided; the safe calls below then skip registration, and back
        // presses are not intercepted.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Kept across recompositions, so it holds the first onBackPressed lambda it was given.
        val backCallback = remember { BackCallback(onBackPressed) }
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {},
            containerColor = com.microsoft.clarity.z60.j0.b().E(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .c(scrollState)
                    .padding(it),
            ) {
                com.microsoft.clarity.y20.a(
                    data = com.microsoft.clarity.y20.i0(
                        image = EmptyImageType.DELETE_ACCOUNT,
                        title = deferredString(R.string.account_deleted_title),
                        description = deferredString(R.string.account_deleted_description),
                        primaryButtonText = deferredString(R.string.account_deleted_button_text),
                        primaryButtonIcon = XDResources.Icon.ArrowRight24,
                    ),
                    onActionClicked = onButtonClick
                )
            }

            // Intercepts system back presses while this screen is shown.
            DisposableEffect(dispatcher) {
                // Keyed on the dispatcher: if it changes, onDispose removes the callback before it
                // is added to the new one.
                dispatcher?.addCallback(backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }
    }

    /**
     * Enabled from construction and never disabled, so while registered it consumes every back
     * press.
     */
    private class BackCallback(
        private val onBack: () -> Unit,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    }

    @com.microsoft.clarity.a70.n
    @Composable
    private fun renderContentPreview() {
        // No-op handlers, so the preview renders without a view model.
        renderContent(
            onBackPressed = {},
            onButtonClick = {},
        )
    }
}
