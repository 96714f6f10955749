/*
 * Builds the screen state from the availability text and tooltip. The text becomes the toolbar
 * title, and the injected contentHtmlBuilder turns text and tooltip into HTML. The view model also
 * maps screen events: resume to screen tracking, the toolbar icon to BackPressed, forwarded web
 * commands to emitted commands, and web view errors to the error handler.
 */
package pl.velvirix.feature.product.availability.time_description

import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand

class ProductAvailabilityTimeDescriptionViewModel(
    private val productId: String,
    availabilityText: String,
    availabilityTooltip: String,
    private val currentScreenManager: ScreenTracker,
    private val contentHtmlBuilder: (titleText: String, tooltipText: String) -> String,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Both inputs are single-value flows made with flowOf. With availabilityText "2-3 days" and
     * tooltip "info", the state gets title "2-3 days" and content contentHtmlBuilder("2-3 days",
     * "info"). stateInScope seeds the state with empty first.
     */
    val uiState = Flows.combineLatest(
        flowOf(
            availabilityText,
        ),
        flowOf(
            availabilityTooltip,
        ),
    ) { pair1, pair2 ->
        ProductAvailabilityTimeDescriptionUIState(
            pair1,
            contentHtmlBuilder(pair1, pair2),
        )
    }.stateInScope(ProductAvailabilityTimeDescriptionUIState.empty)

    fun onResume() {
        // Runs on each resume, so the screen is reported again for productId every time it returns
        // to the foreground.
        currentScreenManager.openProductDeliveryDate(productId)
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onWebUrlHandled(navigationCommand: NavigationCommand?) {
        // A null command is ignored, and no command is emitted.
        navigationCommand?.let(::emitCommand)
    }

    fun reportWebViewError(error: Throwable) {
        errorReporter.handleError(throwable = error)
    }
}
