/*
 * Hosts a Compose screen for one product, identified by the productId navigation argument, and
 * forwards each user action on it to a Koin-provided view model. The view model is built with that
 * id as its parameter. Its uiState drives what the screen shows, and its commands flow is handed
 * to the base fragment.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class ProductTemporarilyUnavailableDescriptionFragment : BaseComposeFragment() {

    private val navArgs by navArgs<ProductTemporarilyUnavailableDescriptionFragmentArgs>()
    /**
     * Created lazily with productId as its Koin parameter, so the fragment arguments must already
     * hold that id when the view model is first accessed, or reading navArgs fails.
     */
    private val viewModel by viewModel<ProductTemporarilyUnavailableDescriptionViewModel> {
        parametersOf(navArgs.productId)
    }

    /**
     * A getter rather than a stored value, so the view model is resolved only when the base
     * fragment reads this flow.
     */
    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // collectAsState turns each uiState emission into new state, so the screen recomposes with
        // the latest value. The screen's onResume callback is routed to onRequestCallback.
        ProductTemporarilyUnavailableDescriptionScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onCloseClicked,
            onNotifyButtonClick = viewModel::onSubmit,
            onCheckboxClickEvent = viewModel::onConsentToggled,
            onCheckboxInfoButtonClick = viewModel::onRegulationsClick,
            onNavigationItemClick = viewModel::onNavigationItemClicked,
            onEmailChange = viewModel::onEmailChanged,
            onEmailFocusChange = viewModel::onEmailFocusChanged,
            onPhoneNumberChange = viewModel::onPhoneChanged,
            onPhoneNumberFocusChange = viewModel::onPhoneFocusChanged,
            clearUIMessage = viewModel::dismissError,
            clearCommand = viewModel::dismissDialog,
            onDialogDismissed = viewModel::navigateBack,
            onResume = viewModel::onRequestCallback
        )
    }
}
