package pl.velvirix.ui.feature.checkout.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Host of graph_main's insuranceFragmentDestination (CheckoutRoutes.openInsurance). The chosen
 * insurance goes back as "insuranceResult", which CheckoutFragment turns into InsuranceSelected.
 */
class InsuranceFragment : BaseComposeFragment() {

    private val viewModel: InsuranceViewModel by viewModel { parametersOf(requireArguments().getString("productId")) }

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        InsuranceScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::closeScreen,
            onInsuranceGoBackClick = viewModel::goBack,
            onInsuranceConfirmClick = viewModel::onContinueClicked,
            clearUiMessage = viewModel::clearErrorMessage,
            onSetFragmentResult = {
                setResult("insuranceResult", it)
                viewModel.closeScreen()
            },
            onCommandHandled = viewModel::dismissPopupMenu,
            onDefaultVariantClick = viewModel::reloadInsurance,
            onInsuranceVariantsHeaderButtonClick = viewModel::openPopupMenu,
            onVariantDetailsClick = viewModel::toggleVariant,
            onAdditionalInfoClick = viewModel::openVariantDetails,
            onExtraCoverageOptionClick = viewModel::toggleExtraCoverage,
            onPopupMenuNavigationItemClick = viewModel::selectPaymentOption,
        )
    }
}
