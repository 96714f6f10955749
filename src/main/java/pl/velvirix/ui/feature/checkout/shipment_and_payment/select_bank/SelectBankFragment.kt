/*
 * Hosts the bank selection screen in a Compose fragment. The navigation argument telling whether
 * the payment method is being changed is passed in when the view model is built. The view model's
 * command flow serves as the fragment's default flow. Its UI state is collected on each
 * composition and handed to SelectBankScreen along with the view model's click, clear and back
 * handlers. The tab bar is asked to stay visible without animation, and screen results go through
 * the fragment's own setResult.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class SelectBankFragment: BaseComposeFragment() {
    private val args by navArgs<SelectBankFragmentArgs>()
    private val viewModel by viewModel<SelectBankViewModel> {
        parametersOf(args.isChangingPaymentMethod)
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = true, animate = false))


    @Composable
    override fun FragmentContent() {
        val state = viewModel.uiState.collectAsState().value
        SelectBankScreen(
            uiState = state,
            onNavigateUp = viewModel::onBackClick,
            onBankChannelClick = viewModel::selectBankChannel,
            onReadyClick = viewModel::onReadyClick,
            setResult = { key: String, value: Any? ->
                setResult(key, value)
            },
            clearUIMessage = viewModel::clearState,
            clearCommand = viewModel::clearEvent,
        )
    }
}
