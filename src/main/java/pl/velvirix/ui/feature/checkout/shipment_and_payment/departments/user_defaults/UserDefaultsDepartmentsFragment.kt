/*
 * Shows the user's default departments during checkout as a Compose screen and returns the chosen
 * department id to the previous screen. The fragment collects a UI state from a view model built
 * with the navigation argument's initial department id. It renders that state as a list of
 * department cards, a choose button or an empty placeholder, and passes taps to the view model.
 * Results from other screens are fed into the view model in onCreate. One-shot commands in the
 * state either open a local remove-confirmation dialog or publish the selection and navigate back,
 * and each command is cleared once handled.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_composables.Button
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_composables.departments.RemoveDepartmentDialog
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables.UserDefaultDepartment
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables.UserDefaultDepartmentItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables.UserDefaultDepartmentItems
import pl.velvirix.ui.VerticalSpacer

class UserDefaultsDepartmentsFragment : BaseComposeFragment() {

    companion object {
        /**
         * Key under which the selected department id is passed to setResult in the LaunchedEffect
         * below; the receiving screen has to observe this same string.
         */
        const val RESULT_KEY = "UserDefaultsDepartmentSelected"
    }

    private val navArgs: UserDefaultsDepartmentsFragmentArgs by navArgs()

    /**
     * The lazy delegate reads navArgs.initialDepartmentId the first time viewModel is accessed, so
     * the fragment arguments must already be attached by then.
     */
    private val viewModel: UserDefaultsDepartmentsViewModel by viewModel { parametersOf(navArgs.initialDepartmentId) }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes FragmentContent each time uiState emits, and Content always
        // receives the latest snapshot.
        val state = viewModel.uiState.collectAsState().value

        Content(state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than in a composable, so each listener is set once per
        // fragment instance instead of on every recomposition; an added department becomes the
        // selection and a removed one goes to onDepartmentRemoved.
        observeResult<String>("DepartmentAdded") {
            viewModel.onDepartmentSelected(it)
        }
        observeResult<String>("DepartmentRemoved") {
            viewModel.onDepartmentRemoved(it)
        }
    }

    @Composable
    private fun Content(state: UserDefaultsDepartmentsUIState) {
        // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage share
        // it.
        val composeState = remember { SnackbarHostState() }
        // Id of the department waiting for removal confirmation, and non-null exactly while the
        // dialog is shown; it lives in plain remember state, so it is not kept across a
        // configuration change.
        var departmentKey: String? by remember { mutableStateOf(null) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TitledToolbarDefault(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.basket_departments_toolbar_title),
                    navigationIcon = ToolbarNavigationIcon.Back(
                        onClick = {
                            viewModel.onCloseClicked()
                        }
                    ),
                    showDivider = true
                )
            },
            bottomBar = {
                if (state.showFooterButton) {
                    // Composed only when state.showFooterButton is true, and it shows its loading
                    // look while state.loading is true.
                    FooterButton(
                        label = stringResource(R.string.basket_departments_apply),
                        onClick = {
                            viewModel.onSaveClicked()
                        },
                        isLoadingState = state.loading,
                    )
                }
            },
            containerColor = XDThemeValues.color.background
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(bottom = 16.dp)
            ) {
                // Rows come in mixed types and the when picks a composable by type; an item
                // matching none of the three branches renders nothing.
                itemsIndexed(state.items) { index, item ->
                    when (item) {
                        is UserDefaultDepartmentItem -> {
                            UserDefaultDepartment(
                                item = item,
                                onClick = {
                                    viewModel.onDepartmentItemSelected(it)
                                },
                                onMoreInfoClick = {
                                    viewModel.onDepartmentDetailsClicked(it)
                                },
                                onRemoveClick = {
                                    viewModel.onRemoveDepartmentClicked(it)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )

                            // Spacing only follows a department that is not the last item
                            if (index < state.items.lastIndex) {
                                // lastIndex counts all items, not only departments, so with three
                                // items the rows at index 0 and 1 get the 12 dp gap and index 2
                                // does not, and a department followed by a button still gets the
                                // gap.
                                VerticalSpacer(12.dp)
                            }
                        }

                        is ButtonItem -> Button(
                            item = item,
                            onClick = { viewModel.onChooseDepartmentClicked() },
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        is XDEmptyItem -> XDEmpty(
                            item = item,
                            onClick = { viewModel.onAddDepartmentClicked() },
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
            }

            // Overlays the list inside the scaffold body, offset by the same paddingValues so it
            // sits below the toolbar.
            LoadingBar(
                visible = state.loading,
                modifier = Modifier.padding(paddingValues)
            )

            // A manual dismiss clears the error in the view model and also closes the snackbar
            // that is currently shown.
            XDSnackbar(
                snackbarHostState = composeState,
                onDismiss = {
                    viewModel.clearError()
                    composeState.currentSnackbarData?.dismiss()
                }
            )
            // Shows state.uiMessage in the shared host and calls clearError afterwards so the
            // message leaves the state.
            HandleMessage(state.uiMessage, composeState) {
                viewModel.clearError()
            }
        }

        // Keyed on state.command, so it reruns only when the command changes, and a null command
        // does nothing.
        LaunchedEffect(state.command) {
            state.command?.let {
                when (it) {
                    is UserDefaultsDepartmentsViewModel.UiEvent.ShowRemoveDepartmentDialog -> departmentKey = it.departmentId
                    is UserDefaultsDepartmentsViewModel.UiEvent.SetDepartmentSelectedFragmentResult -> {
                        // The result is set before navigateBack so it is in place by the time the
                        // previous screen resumes.
                        setResult(RESULT_KEY, it.departmentId)
                        viewModel.navigateBack()
                    }
                }

                // Clearing the command resets the key to null, so a later command equal to this
                // one still changes the key and is handled again.
                viewModel.clearDialogEvent()
            }
        }

        // All three dialog outcomes reset departmentKey to null, which removes the dialog, but
        // only onConfirm calls removeDefaultDepartment, using the id captured when the dialog
        // opened.
        departmentKey?.let {
            RemoveDepartmentDialog(
                onConfirm = {
                    viewModel.removeDefaultDepartment(it)
                    departmentKey = null
                },
                onCancel = {
                    departmentKey = null
                },
                onDismiss = {
                    departmentKey = null
                }
            )
        }
    }

    /**
     * Preview with the add button first, followed by the sample department items.
     */
    @XDPreview
    @Composable
    private fun ContentWithDepartmentsPreview() {
        Content(
            state = UserDefaultsDepartmentsUIState(
                items = buildList {
                    add(
                        ButtonItem(
                            text = resource(R.string.basket_departments_add),
                            palette = XDResources.ColorPalette.Neutral,
                            iconPosition = XDButton.IconPosition.Right,
                            iconName = XDResources.Icon.Plus24
                        )
                    )
                    addAll(UserDefaultDepartmentItems.getDefaultItems())
                },
                showFooterButton = true,
                loading = false,
                uiMessage = null,
                command = null
            )
        )
    }

    @XDPreview
    @Composable
    private fun ContentWithoutDepartmentsPreview() {
        // Empty-state preview: a single XDEmptyItem and no footer button, which matches a user
        // with no saved departments.
        Content(
            state = UserDefaultsDepartmentsUIState(
                items = listOf(
                    XDEmptyItem(
                        title = resource(R.string.no_default_departments_title),
                        subtitle = resource(R.string.no_default_departments_subtitle),
                        buttonText = resource(R.string.add_default_department),
                        buttonLeftDecoration = XDResources.Icon.Plus24
                    )
                ),
                showFooterButton = false,
                loading = false,
                uiMessage = null,
                command = null
            )
        )
    }

    /**
     * The getter returns viewModel.commands on each access, which exposes the view model's command
     * flow to BaseComposeFragment.
     */
    override val defaultFlow: Flow<*>
        get() = viewModel.commands
}
