/*
 * Serializable navigation destination that carries which products view type to show.
 */
package pl.velvirix.ui.feature.products.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.products.ProductsViewType

@Serializable
data class ProductsRoute(
    val viewType: ProductsViewType
)
