/*
 * Holds the order id and request target that parseUrl extracts from a URL.
 */
package app.checkout2

import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget

data class TPayUrlData(val orderId: String, val requestTarget: TPayRequestTarget)
