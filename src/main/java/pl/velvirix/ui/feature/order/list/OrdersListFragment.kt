/*
 * Hosts the orders list in a Compose fragment, collecting the view model's UI state and passing
 * each screen callback straight to a view model method. It also listens for a Boolean result
 * posted under a fixed key and hands it to the view model's refresh.
 */
package pl.velvirix.ui.feature.order.list

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class OrdersListFragment : BaseComposeFragment() {

    private val viewModel: OrdersListViewModel by viewModel()

    override val defaultFlow get() = viewModel.commands

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Boolean posted under this key is forwarded unchanged to onRefresh.
        observeResult<Boolean>("orderFragmentResultShouldRefreshOrders") {
            viewModel.onRefresh(it)
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState.collectAsState()
        OrdersListScreen(
            uiState = uiState.value,
            onToolbarNavigationIconClick = viewModel::onNavigateHomeClick,
            onAlertCloseClick = viewModel::clearPaymentFailedCount,
            onOrderClick = viewModel::onOrderClick,
            clearUIMessage = viewModel::clearErrorState,
            loadMore = viewModel::loadMore,
            onResume = viewModel::onBackClick
        )
    }
}
