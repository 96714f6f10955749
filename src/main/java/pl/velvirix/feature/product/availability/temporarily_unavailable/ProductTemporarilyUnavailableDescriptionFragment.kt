package pl.velvirix.feature.product.availability.temporarily_unavailable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class ProductTemporarilyUnavailableDescriptionFragment : BaseComposeFragment() {

    private val navArgs: ProductTemporarilyUnavailableDescriptionFragmentArgs by navArgs()
    /**
     * The factory runs only when the view model is first created, so navArgs is read lazily once
     * the fragment has its arguments. productId then reaches the view model as a Koin parameter.
     */
    private val viewModel: ProductTemporarilyUnavailableDescriptionViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    /**
     * Exposes the view model's command stream as this fragment's default flow.
     */
    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Every screen callback forwards straight to the view model, which owns all state changes.
        ProductTemporarilyUnavailableDescriptionScreen(
            state = viewModel.uiState.collectAsState().value,
            onCloseClicked = viewModel::onToolbarNavigationIconClick,
            onSubmit = viewModel::onNotifyButtonClick,
            onConsentClicked = viewModel::onCheckboxClick,
            onRegulationsClick = viewModel::onCheckboxInfoButtonClick,
            onNavigationItemClicked = viewModel::onNavigationItemClick,
            onEmailVariableChanged = viewModel::onEmailChange,
            onEmailFocusChanged = viewModel::onEmailFocusChange,
            onPhoneVariableChanged = viewModel::onPhoneNumberChange,
            onPhoneFocusChanged = viewModel::onPhoneNumberFocusChange,
            onDismissErrorClicked = viewModel::clearUIMessage,
            onCommandHandled = viewModel::clearCommand,
            onDismissDialog = viewModel::onDialogDismissed,
            onResume = viewModel::onResume
        )
    }
}
