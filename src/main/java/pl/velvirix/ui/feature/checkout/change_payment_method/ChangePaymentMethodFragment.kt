/*
 * Hosts the payment-method change screen for one order. The order id from the navigation arguments
 * goes into the view model, whose state drives the Compose screen. Screen actions are forwarded to
 * view-model methods, and a bank channel returned under the "SelectBankResult" key is passed to
 * selectBankChannel. The view model's commands are exposed as defaultFlow, and navigator emits one
 * TabBarVisibilityChange(false, false).
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_service.model.BankChannel

class ChangePaymentMethodFragment : BaseComposeFragment() {

    private val args: ChangePaymentMethodFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily, with args.orderId as its parameter, so the navigation
     * arguments must carry orderId when viewModel is first read.
     */
    private val viewModel by viewModel<ChangePaymentMethodViewModel> {
        parametersOf(args.orderId)
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeResult<BankChannel>("SelectBankResult") {
            viewModel.selectBankChannel(it)
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState.collectAsState().value
        ChangePaymentMethodScreen(
            uiState = uiState,
            onAcceptClick = { viewModel.confirmSelection() },
            onPaymentMethodClick = viewModel::selectPaymentMethod,
            onSelectBankClick = viewModel::onSelectBankClick,
            setResult = { key, result -> setResult(key, result) },
            navigateBack = viewModel::navigateBack,
            clearUIMessage = viewModel::clearUiMessage,
            clearCommand = viewModel::clearCommand
        )
    }
}
