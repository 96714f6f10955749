/*
 * Sealed buy-limit route whose single case carries the maximum buy count.
 */
package pl.velvirix.feature.product.buy_limit2

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class BuyLimitRoute: BatchEventsMarker {

    data class BuyLimit(val maxBuyCount: Int): BuyLimitRoute()

}
