/*
 * Handles the empty-basket screen's two events. Opening the screen passes the Basket screen name
 * to AnalyticsEvents.logError and tells ScreenTracker an empty basket is shown. The button emits a
 * command that opens the Categories tab.
 */
package pl.velvirix.ui.feature.checkout.empty

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost

class EmptyCheckoutState(
    private val currentScreenManager: ScreenTracker,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    fun onEmptyButtonClick() {
        emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Categories))
    }

    /**
     * Runs from the screen's one-time effect, and each further call repeats both the log and the
     * tracker call.
     */
    fun openBasket() {
        analyticsEvents.logError(AnalyticsScreen(AnalyticsScreenName.Basket.value))
        currentScreenManager.showEmptyBasket()
    }
}
