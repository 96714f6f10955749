package pl.velvirix.ui.feature.checkout.insurance.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.ui.feature.checkout.insurance.InsuranceViewModel
import pl.velvirix.ui.feature.checkout.insurance.insuranceScreen

// Destination content: binds the insurance screen to its view model.
internal val insuranceScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = koinViewModel<InsuranceViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    insuranceScreen(
        uiState,
        viewModel::onToolbarNavigationIconClick,
        viewModel::onInsuranceGoBackClick,
        viewModel::onInsuranceConfirmClick,
        viewModel::clearUiMessage,
        { viewModel.onInsuranceSelected() },
        viewModel::onCommandHandled,
        viewModel::onDefaultVariantClick,
        viewModel::onInsuranceVariantsHeaderButtonClick,
        viewModel::onVariantDetailsClick,
        viewModel::onAdditionalInfoClick,
        viewModel::onExtraCoverageOptionClick,
        viewModel::onPopupMenuNavigationItemClick,
    )
}
