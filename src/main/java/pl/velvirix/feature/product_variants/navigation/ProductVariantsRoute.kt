/*
 * Navigation route that carries one serializable ProductVariantsRoutes value.
 */
package pl.velvirix.feature.product_variants.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

@Serializable
data class ProductVariantsRoute(val route: ProductVariantsRoutes)
