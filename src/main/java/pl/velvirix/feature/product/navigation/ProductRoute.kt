/*
 * Serializable destination of the product screen, carrying the view type and the optional list
 * event location that build its view model.
 */
package pl.velvirix.feature.product.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.product.ProductViewType

@Serializable
internal data class ProductRoute(
    val viewType: ProductViewType,
    val listEventLocation: EventLocation?,
)
