package pl.velvirix.feature.profile.complaints_and_returns

import cq.j_2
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
     * flowOf emits this single state once, so the items never change after construction; the empty
     * default covers the time before it arrives.
     */
    val uiState: j_2<ComplaintsAndReturnsUIState> = flowOf(
        ComplaintsAndReturnsUIState(
            navigationItems = listOf(
                NavigationItem(
                    menuNavigationItemType = NavigationItem.Type.Complaints,
                    url = complaintsWebsiteUrl,
                ),
                NavigationItem(
                    menuNavigationItemType = NavigationItem.Type.Returns,
                    url = returnsWebsiteUrl,
                ),
                NavigationItem(
                    menuNavigationItemType = NavigationItem.Type.ReportStatus,
                    url = reportStatusWebsiteUrl,
                ),
            ),
        ),
    ).stateInScope(
        uiStateDefault = ComplaintsAndReturnsUIState.getDefault(),
    )

    fun onNavigationItemClick(item: NavigationItem) {
        // The item's URL is passed on unchanged and is not checked here, even when empty.
        emitCommand(NavigationCommand.OpenChromeTabIfPossible(url = item.url))
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
