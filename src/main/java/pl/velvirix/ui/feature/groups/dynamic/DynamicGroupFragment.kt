/*
 * Hosts a Compose screen that lists the items of a dynamic group. The view type is read from the
 * navigation arguments and handed to a Koin-created view model. The view model's state flow drives
 * Content, and every tap, back action or dialog button is forwarded to one of its callbacks. A
 * one-shot uiState in the state is consumed during composition: an EmptyState opens a dialog, and
 * any non-null value is then reported back through onUiStateProcessed.
 */
package pl.velvirix.ui.feature.groups.dynamic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs

import com.microsoft.clarity.a70.o
import com.microsoft.clarity.eb0.a
import com.microsoft.clarity.eb0.b
import com.microsoft.clarity.y20.b0
import com.microsoft.clarity.y20.f0
import com.microsoft.clarity.y20.g0
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.y20.q
import com.microsoft.clarity.z60.f
import com.microsoft.clarity.z60.j0

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalDivider
import pl.velvirix.ui.XDDialog
import pl.velvirix.ui.XDDialogData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost

internal class DynamicGroupFragment : BaseComposeFragment() {

    /**
     * The navArgs delegate reads the fragment's arguments only on first access, so nothing here
     * touches them before the fragment has them.
     */
    private val navArgsLazy = navArgs<com.microsoft.clarity.fb0.a>()
    /**
     * Computed once and shared by the view model parameters and the top bar title.
     */
    private val viewTypeLazy = lazy { navArgsLazy.value.e() }
    /**
     * The view type is passed as a Koin parameter, so the view model cannot be created before
     * viewTypeLazy can resolve.
     */
    private val viewModelLazy = viewModel<DynamicGroupViewModel> { parametersOf(viewTypeLazy.value) }

    private val viewType get() = viewTypeLazy.value
    private val viewModel get() = viewModelLazy.value

    @Suppress("LongMethod", "LongParameterList")
    @Composable
    private fun Content(viewState: DynamicGroupViewState) {
        // Remembered so the same host state survives recomposition; both XDSnackbarHost and
        // renderView receive this one instance.
        val snackbarHostState = remember { SnackbarHostState() }
        // Set only when an EmptyState arrives and cleared only by the dialog's onDismiss. Because
        // it uses remember rather than rememberSaveable, it does not survive recreation of the
        // composition.
        val isDialogShown = remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // A Subcategory view type shows its categoryName and every other type shows
                    // the generic label. The explicit cast is needed because viewType has a custom
                    // getter, which blocks a smart cast.
                    g0.c(
                        title = if (viewType is DynamicGroupViewType.Subcategory) {
                            (viewType as DynamicGroupViewType.Subcategory).categoryName
                        } else {
                            stringResource(R.string.label_dynamic_group)
                        },
                        backNavigationOption = h0.a(
                            onClick = { viewModel.onBackClicked() }
                        ),
                        criticalActions = listOf(
                            f0.b(viewState.criticalAction) { viewModel.onCriticalActionClicked() }
                        ),
                        modifier = Modifier
                            .padding(end = CONTENT_SPACING.dp),
                        showDivider = false,
                    )

                    b0.a(
                        { viewModel.onTopBarClicked() },
                        { viewModel.onTopBarSecondaryClicked() },
                        Modifier
                            .fillMaxWidth(),
                    )

                    f.a(CONTENT_SPACING.dp)

                    HorizontalDivider()
                }
            },
            containerColor = j0.b().w(),
        ) { paddingValues ->

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
            ) {
                // Rows are keyed by position, since no key is given. Each row passes its own item
                // to onItemClicked.
                items(
                    items = viewState.items,
                ) { item ->
                    b.a(
                        item,
                        { viewModel.onItemClicked(item) },
                        Modifier
                            .fillMaxWidth(),
                    )
                    // Drawn after every row, including the last one, and inset 16 dp on each side.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                    )
                }
            }

            q.a(viewState.topBarImage)

            // The back action first notifies the view model and then dismisses the visible
            // snackbar. The ?. call does nothing when no snackbar is showing.
            XDSnackbarHost(
                state = snackbarHostState,
                alwaysShowElevation = false,
                onBackClicked = {
                    viewModel.onCloseClicked()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )

            // Gets the same snackbarHostState as the host above and the same onCloseClicked
            // callback.
            renderView(viewState.addToCartState, snackbarHostState) { viewModel.onCloseClicked() }
        }

        // Runs on every composition with a non-null uiState. Only EmptyState raises the dialog,
        // but every state is acknowledged so the view model can clear it.
        viewState.uiState?.let { uiState ->
            if (uiState is DynamicGroupViewModel.UiState.EmptyState) {
                isDialogShown.value = true
            }
            viewModel.onUiStateProcessed()
        }

        // The OK button calls onLoadHomePageClicked without resetting the flag, so the dialog
        // stays up until onDismiss runs.
        if (isDialogShown.value) {
            XDDialog(
                data = XDDialogData(
                    title = stringResource(R.string.label_empty_dynamic_group),
                    message = stringResource(R.string.label_empty_dynamic_group_message),
                    primaryButton = XDDialogData.Button(
                        text = stringResource(R.string.ok),
                        onClicked = { viewModel.onLoadHomePageClicked() }
                    ),
                    onDismiss = { isDialogShown.value = false }
                ),
            )
        }
    }

    /**
     * Renders Content with three fixed sample items, and the other DynamicGroupViewState fields
     * keep their defaults.
     */
    @o
    @Composable
    private fun ContentPreview() {
        Content(
            viewState = DynamicGroupViewState(
                items = listOf(
                    a(
                        "ColoredNavigationItem 1".toDeferrableString(),
                        null,
                        XDResources.Color.Brand5800,
                        XDResources.Color.Brand5100,
                        true,
                    ),
                    a(
                        "ColoredNavigationItem 2".toDeferrableString(),
                        XDResources.Icon.Promotion24,
                        XDResources.Color.Brand800,
                        XDResources.Color.Brand100,
                        false,
                    ),
                    a(
                        "ColoredNavigationItem 3".toDeferrableString(),
                        null,
                        XDResources.Color.Brand3800,
                        XDResources.Color.Brand3100,
                        true,
                    ),
                ),
            ),
        )
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content on each emission of the view model's state flow.
        Content(viewModel.viewState.collectAsState().value)
    }

    /**
     * The presenter is taken from the view model, so its lifetime follows the view model's
     * lifetime.
     */
    override fun createPresenter(): com.microsoft.clarity.qv.b {
        return viewModel.presenter()
    }

    /**
     * super.onResume runs first, then the screen host is told on every resume, not only the first
     * one.
     */
    override fun onResume() {
        super.onResume()
        screenHost().onScreenResumed()
    }

    companion object {
        /**
         * Used as dp both for the title's end padding and for the gap above the top bar divider.
         */
        private const val CONTENT_SPACING = 8
    }

}
