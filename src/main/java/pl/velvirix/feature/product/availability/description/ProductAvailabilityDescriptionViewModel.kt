/*
 * Builds one fixed screen state from the availability text and tooltip it is given, and turns
 * screen events into navigation commands, tracking calls and error reports. The HTML page is built
 * once, when the view model is constructed. It is wrapped in a one-element flow and exposed
 * through stateInScope, with EMPTY as the default value. Back presses and handled web URLs go out
 * through emitCommand to whoever collects the commands.
 */
package pl.velvirix.feature.product.availability.description

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.HtmlPageBuilder
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.resource

class ProductAvailabilityDescriptionViewModel(
    private val productId: String,
    availabilityText: String,
    availabilityTooltip: String,
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
    htmlBuilderUtil: HtmlPageBuilder,
    private val websiteBaseUrl: String
) : NavigationViewModel() {

    val availabilityState: StateFlow<ProductAvailabilityDescriptionUIState> = flowOf(
        ProductAvailabilityDescriptionUIState(
            toolbarTitle = resource(R.string.product_availability_description_toolbar_title),
            contentHtml = htmlBuilderUtil.buildHtmlPage(
                websiteBaseUrl = websiteBaseUrl,
                body = buildString {
                    // The text becomes a header with the deliveryTextHeader class, and the tooltip
                    // follows it directly. For example, "In stock" and "Ships tomorrow" give <h1
                    // class="deliveryTextHeader">In stock</h1>Ships tomorrow.
                    append("<h1 class=\"deliveryTextHeader\">")
                    append(availabilityText)
                    append("</h1>")
                    append(availabilityTooltip)
                }
            )
        )
    ).stateInScope(
        defaultValue = ProductAvailabilityDescriptionUIState.EMPTY
    )

    /**
     * This runs on every resume, so the tracker receives productId again each time the screen
     * comes back.
     */
    fun onResume() {
        currentScreenManager.openProductDeliveryDate(
            productId = productId
        )
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(
            command = NavigationCommand.BackPressed
        )
    }

    /**
     * A null command is dropped. Only a non-null one is emitted.
     */
    fun onWebUrlHandled(command: NavigationCommand?) {
        command?.let(::emitCommand)
    }

    /**
     * WebView failures go to the shared error handler instead of changing the screen state.
     */
    fun reportWebViewError(error: Throwable) {
        errorReporter.handleError(
            throwable = error
        )
    }
}
