/*
 * Opens each non-null route from the flow as a URL through the view model's emitNoneAndCommand;
 * null values are skipped, so nothing is sent for them.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_navigation.NavigationCommand

internal class NavigationCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collectRoute(value)
    }

    private suspend fun collectRoute(route: String?) {
        if (route != null) {
            viewModel.emitNoneAndCommand(NavigationCommand.OpenUrl(route))
        }
    }
}
