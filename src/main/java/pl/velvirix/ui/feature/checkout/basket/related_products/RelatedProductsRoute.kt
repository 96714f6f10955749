/*
 * A sealed route type with one case, which carries the product id for the related-products screen.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class RelatedProductsRoute : BatchEventsMarker {

    data class RelatedProducts(val productId: String) : RelatedProductsRoute()
}
