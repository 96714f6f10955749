/*
 * Backs the scanner screen. A private flashlight flag is mapped into the exposed scanner state,
 * and each click flips that flag. A scan result is logged through analytics and turned into a
 * navigation command that opens the products list filtered by the scanned text. Scanner errors go
 * to the error handler, and onResume calls the screen tracker's showEanScanner.
 */
package pl.velvirix.ui.feature.scanner

import com.google.zxing.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType

internal class ScannerViewModel(
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * Starts as false, and only onFlashlightClick changes it.
     */
    private val flashlightEnabled = MutableStateFlow(false)

    /**
     * Collectors see ScannerUIState.Off until the first mapped value arrives.
     */
    val scannerState = flashlightEnabled
        .map { flashlightEnabled -> ScannerUIState(flashlightTurnedOn = flashlightEnabled) }
        .stateInScope(ScannerUIState.Off)

    /**
     * Inverts the current value atomically, so false becomes true and true becomes false.
     */
    fun onFlashlightClick() =
        flashlightEnabled.update(Boolean::not)

    fun onResume() =
        currentScreenManager.showEanScanner()

    fun processScannerResult(scannerResult: Result) {
        analyticsEvents.logChatMessage(scannerResult.text)

        emitCommand(
            NavigationRoutes.products(
                ProductsViewType.Query(
                    query = ProductQuery(
                        searchText = scannerResult.text
                    )
                )
            ).toNavArgs()
        )
    }

    fun reportError(exception: Exception) {
        errorReporter.handleError(exception)
    }
}
