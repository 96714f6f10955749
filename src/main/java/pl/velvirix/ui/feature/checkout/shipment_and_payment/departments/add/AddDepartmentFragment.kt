/*
 * Shows a checkout screen for choosing a department to add. The fragment renders the view model's
 * state and sends every user action back to it. The view model is built with the initial
 * department id from the navigation arguments. FragmentContent collects its uiState and passes it
 * to Content, which draws a toolbar with a search bar, a lazy list of department, no-results and
 * see-all rows, a loading bar and a snackbar host. The view model's commands reach the base class
 * through defaultFlow, and a snackbar message is cleared on the view model once it is handled or
 * dismissed.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.SeeAll
import pl.velvirix.lib_composables.SeeAllItem
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.departments.NoResults
import pl.velvirix.lib_composables.departments.NoResultsItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.util.KeyboardHelper
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.PreviewLightDark
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables.AvailableDepartment
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables.AvailableDepartmentItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables.AvailableDepartmentSamples
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables.SearchBar

class AddDepartmentFragment : BaseComposeFragment() {

    /**
     * Read lazily from the fragment arguments, so it must not be touched before those arguments
     * are set.
     */
    private val navArgs: DepartmentsArgs by navArgs()

    /**
     * Koin creates the view model on first access and passes initialDepartmentId as its parameter,
     * so creating it also reads navArgs.
     */
    private val viewModel: AddDepartmentViewModel by viewModel { parametersOf(navArgs.initialDepartmentId) }

    @Composable
    private fun Content(addDepartmentUiState: AddDepartmentUIState) {
        // remember keeps one SnackbarHostState across recompositions, so a queued or visible
        // snackbar is not lost when the state changes.
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    TitledToolbar(
                        stringResource(R.string.basket_departments_add_toolbar_title),
                        Modifier.fillMaxWidth(),
                        navigationIcon = ToolbarNavigationIcon.Back(onClick = { viewModel.navigateBack() }),
                    )
                    // The search bar is controlled: it shows searchBarText from the state, and
                    // each edit only goes to onSearchBarTextChange, so the text changes once the
                    // view model publishes new state.
                    SearchBar(
                        addDepartmentUiState.searchBarText,
                        { viewModel.onSearchBarTextChange(it) },
                        Modifier.fillMaxWidth()
                    )
                }
            },
            containerColor = XDThemeValues.colors.background
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The list mixes department rows, a no-results row and the SeeAllItem row. Any
                // other item type falls into the empty else branch and draws nothing.
                itemsIndexed(addDepartmentUiState.items) { index, item ->
                    when (item) {
                        is AvailableDepartmentItem -> {
                            val radius = XDThemeValues.radius.medium
                            AvailableDepartment(
                                item,
                                { viewModel.onDepartmentClick(it) },
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                // Only the outer corners of the list are rounded
                                when (index) {
                                    // Index 0 is checked before lastIndex. With 10 items, row 0
                                    // gets the top corners, row 9 the bottom ones and rows 1 to 8
                                    // are square. With a single item, only the top corners are
                                    // rounded.
                                    0 -> RoundedCornerShape(topStart = radius, topEnd = radius)
                                    addDepartmentUiState.items.lastIndex ->
                                        RoundedCornerShape(bottomEnd = radius, bottomStart = radius)
                                    else -> RectangleShape
                                }
                            )
                        }
                        is NoResultsItem -> {
                            NoResults(item, Modifier.fillMaxWidth())
                        }
                        SeeAllItem -> {
                            // Tapping see-all calls clearSearchText on the view model.
                            SeeAll({ viewModel.clearSearchText() }, Modifier.fillMaxWidth())
                        }
                        else -> {}
                    }
                }
            }
            // The loading bar uses the scaffold padding, so it sits below the toolbar and search
            // bar.
            LoadingBar(addDepartmentUiState.loading, Modifier.padding(paddingValues))
            // Dismissing both clears the message in the view model and dismisses the snackbar
            // currently shown.
            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    viewModel.clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
            // HandleMessage gets the current uiMessage and the same host state, and its trailing
            // lambda clears that message on the view model.
            HandleMessage(addDepartmentUiState.uiMessage, snackbarHostState) {
                viewModel.clearUiMessage()
            }
        }
    }

    /**
     * The previews call Content with fixed states. The view model is referenced only inside click
     * and change lambdas, which a preview does not run.
     */
    @PreviewLightDark
    @Composable
    private fun ContentWithDepartmentsPreview() {
        Content(
            AddDepartmentUIState(
                TextFieldValue(),
                List(10) { AvailableDepartmentSamples.sampleItem },
                false,
                null
            )
        )
    }

    @PreviewLightDark
    @Composable
    private fun ContentWithoutDepartmentsPreview() {
        Content(
            AddDepartmentUIState(
                TextFieldValue(),
                listOf(NoResultsItem(resource(R.string.no_results_title, stringArg("Wadowice"))), SeeAllItem),
                false,
                null
            )
        )
    }

    /**
     * A getter, so each read returns viewModel.commands and creates the view model if needed.
     */
    override val defaultFlow get() = viewModel.commands

    override fun onStop() {
        // The keyboard is hidden whenever the fragment stops, after the base class has handled
        // onStop.
        super.onStop()
        KeyboardHelper.hideKeyboard(requireActivity())
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content with every new state the view model emits.
        val state by viewModel.uiState.collectAsState()
        Content(state)
    }
}
