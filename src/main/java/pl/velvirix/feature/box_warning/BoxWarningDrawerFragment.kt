/*
 * Shows a drawer with a warning header, a description and two buttons whose texts come from the
 * view model's state, and turns the state's one-shot command into drawer navigation, a toast or a
 * closing result. The fragment is built through newInstance, which packs origin and target into
 * its arguments. Those are read lazily and passed to the Koin view model. Once the view exists,
 * two collectors watch the same state flow: one for the command, one for the message shown as a
 * snackbar, while FragmentContent renders the rest.
 */
package pl.velvirix.feature.box_warning

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.box_warning.BoxWarningViewModel.ViewEffect
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

class BoxWarningDrawerFragment : BaseDrawerFragment<BoxWarningCommand>() {
    companion object {
        private const val ARG_REQUEST_ORIGIN = "requestOrigin"
        private const val ARG_REQUEST_TARGET = "requestTarget"

        /**
         * Public key under which closeWithResult hands addedProductsCount back to whoever opened
         * this drawer.
         */
        const val PRODUCTS_ADDED_RESULT_KEY = "productsAddedToBasketResult"

        fun newInstance(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = BoxWarningDrawerFragment()
            .apply {
                arguments = bundleOf(
                    ARG_REQUEST_ORIGIN to requestOrigin,
                    ARG_REQUEST_TARGET to requestTarget,
                )
            }
    }

    /**
     * The !! throws if the fragment was created without these arguments, for instance not through
     * newInstance. Being lazy, the read first happens when the view model is created.
     */
    private val requestOrigin: BoxWarningRequestOrigin by lazy {
        requireArguments().getParcelable<BoxWarningRequestOrigin>(ARG_REQUEST_ORIGIN)!!
    }
    private val requestTarget: BoxWarningRequestTarget by lazy {
        requireArguments().getParcelable<BoxWarningRequestTarget>(ARG_REQUEST_TARGET)!!
    }

    /**
     * parametersOf hands origin and target to the view model's construction, which is the first
     * point that forces the lazy argument reads above.
     */
    private val viewModel: BoxWarningViewModel by viewModel { parametersOf(requestOrigin, requestTarget) }

    /**
     * Holds the snackbar currently shown so the next message can dismiss it. It is null when
     * nothing is shown.
     */
    private var snackbar: Snackbar? = null
    /**
     * Dismissal callback passed back by showSnackbar. It is removed before the old snackbar is
     * dismissed, so dismissing it here does not run that callback.
     */
    private var snackbarCallback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors start only after the view exists, since the message collector needs
        // requireView for the snackbar anchor.
        setupCommandUpdates()
        setupUiMessageUpdates()
    }

    private fun setupCommandUpdates() {
        // distinctUntilChanged skips a repeat of the same command value, and a null command does
        // nothing because of effect?.apply.
        viewModel.getUiState().map { it.command }.distinctUntilChanged().bind { effect ->
            effect?.apply {
                when (this) {
                    // This is the branch that closes the drawer for ShowProgress. The header's
                    // exit icon calls viewModel.showProgress().
                    ViewEffect.ShowProgress -> drawerRouter.close()
                    ViewEffect.ShowBasketAlreadyExists -> drawerRouter.push(BoxWarningCommand.Dismiss)
                    is ViewEffect.ShowAddToBasketRecommendations -> drawerRouter.push(
                        BoxWarningCommand.AddToBasketRecommendations(productId)
                    )
                    is ViewEffect.CloseWithProductsAddedToBasketResult ->
                        drawerRouter.closeWithResult(PRODUCTS_ADDED_RESULT_KEY, addedProductsCount)
                    is ViewEffect.CloseWithToastMessage -> {
                        // The message is resolved with the fragment's context and the toast is
                        // shown before the drawer closes.
                        Toast.makeText(
                            requireContext(),
                            message.resolve(requireContext()),
                            Toast.LENGTH_SHORT
                        ).show()
                        drawerRouter.close()
                    }
                }
                // Runs after every branch for each non-null command, telling the view model the
                // effect was handled.
                viewModel.clearEffect()
            }
        }
    }

    private fun setupUiMessageUpdates() {
        viewModel.getUiState().map { it.uiMessage }.distinctUntilChanged().bind { uiMessage ->
            // Detach and hide the previous snackbar before showing the next message
            snackbarCallback?.let { snackbar?.removeCallback(it) }
            snackbar?.dismiss()
            // A null uiMessage leaves snackbar null, so a null message only clears the previous
            // one. onUIMessageHandled reports the handled message back to the view model.
            snackbar = uiMessage ?.showSnackbar(
                view = requireView(),
                onDismissedCallbackAvailable = { callback -> snackbarCallback = callback },
                onUIMessageHandled = { viewModel.onMessageShown(it) }
            )
        }
    }

    @Composable
    override fun FragmentContent() {
        val scrollState = rememberScrollState()

        // Until the flow emits, the content is drawn from BoxWarningUiState.getEmpty().
        val state by viewModel.getUiState().collectAsState(BoxWarningUiState.getEmpty())
        // Lets this Compose vertical scroll take part in nested scrolling with the View-based
        // drawer that hosts it.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()

        Surface(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            color = Color.White
        ) {
            // The end padding is 12dp here. The inner column adds another 12dp, so the body text
            // and buttons sit 24dp from the end, matching the 24dp start.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 4.dp,
                        end = 12.dp,
                        bottom = 16.dp,
                    ),
            ) {
                // Brings header, description, buttonPrimary and buttonSecondary of the content
                // data into scope. Each one is resolved against the current context.
                with(state.contentData) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the title all the width left over, which keeps the exit
                        // icon pinned at the end of the row.
                        Text(
                            text = header.resolve(LocalContext.current),
                            modifier = Modifier.weight(1f),
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = XDThemeValues.typography.title
                        )
                        spacer(8.dp)
                        XDIconButton(
                            onClick = { viewModel.showProgress() },
                            variant = XDIconButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.neutral,
                            iconName = XDResources.Icon.Exit24
                        )
                    }
                    spacer(8.dp)

                    Column(modifier = Modifier.fillMaxWidth().padding(end = 12.dp)) {
                        Text(
                            text = description.resolve(LocalContext.current),
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.body
                        )

                        spacer(16.dp)
                        // Both buttons read the same addingToBasket flag, so both show loading
                        // together. The primary button calls onConfirm.
                        xdButton(
                            text = buttonPrimary.resolve(LocalContext.current),
                            onClick = { viewModel.onConfirm() },
                            modifier = Modifier.fillMaxWidth(),
                            palette = XDThemeValues.colorPalette.primary,
                            isLoading = state.addingToBasket
                        )
                        spacer(8.dp)
                        // The secondary button calls retryAddToBasket and has the outline look.
                        xdButton(
                            text = buttonSecondary.resolve(LocalContext.current),
                            onClick = { viewModel.retryAddToBasket() },
                            modifier = Modifier.fillMaxWidth(),
                            variant = XDButton.Variant.Outline,
                            palette = XDThemeValues.colorPalette.primary,
                            isLoading = state.addingToBasket
                        )
                    }
                }
            }
        }
    }
}
