/*
 * A closed, serializable set of two routes, each carrying the same product data and requesting
 * fragment.
 */
package pl.velvirix.ui.feature.product_count

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

/**
 * Being sealed, only these two nested classes implement it, so a when over it needs no else
 * branch.
 */
@Serializable
sealed interface ProductCountRoutes : BatchEventsMarker {
    @Serializable
    data class Chooser(
        val productData: ProductData,
        val requestingFragment: ProductCountRequestingFragment,
    ) : ProductCountRoutes

    @Serializable
    data class Input(
        val productData: ProductData,
        val requestingFragment: ProductCountRequestingFragment,
    ) : ProductCountRoutes
}
