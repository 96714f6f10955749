/*
 * Builds a fixed complaints-and-returns screen state from three URLs given at construction and
 * turns user actions into navigation commands. The state holds the same three items for the
 * model's whole life. An item click opens that item's URL, and back emits a back-press command.
 */
package pl.velvirix.feature.profile.complaints_and_returns

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.complaints_and_returns.composables.NavigationItem
import pl.velvirix.lib_navigation.NavigationCommand

class ComplaintsAndReturnsViewModel(
    complaintsWebsiteUrl: String,
    returnsWebsiteUrl: String,
    reportStatusWebsiteUrl: String,
) : NavigationViewModel() {
    /**
     * flowOf emits this single value and completes. The empty default given to stateInScope is the
     * value before it arrives, after which the list holds Complaints, Returns and ReportStatus in
     * that order.
     */
    val uiState: StateFlow<ComplaintsAndReturnsUIState> = flowOf(
        ComplaintsAndReturnsUIState(
            navigationItems = listOf(
                NavigationItem(
                    type = NavigationItem.Type.Complaints,
                    websiteUrl = complaintsWebsiteUrl,
                ),
                NavigationItem(
                    type = NavigationItem.Type.Returns,
                    websiteUrl = returnsWebsiteUrl,
                ),
                NavigationItem(
                    type = NavigationItem.Type.ReportStatus,
                    websiteUrl = reportStatusWebsiteUrl,
                ),
            ),
        ),
    ).stateInScope(
        defaultValue = ComplaintsAndReturnsUIState.getDefault(),
    )

    /**
     * Only the item's websiteUrl is used, so its type plays no part in which page opens.
     */
    fun onNavigationItemClick(item: NavigationItem) {
        emitCommand(NavigationCommand.OpenChromeTabIfPossible(url = item.websiteUrl))
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
