package pl.velvirix.feature.product.similar_products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.BatchEventsMarker

/**
 * The similar-products drawer's routes: the list of similar products, and leaving the drawer for
 * one of them.
 */
sealed class SimilarProductsRoute : BatchEventsMarker, Parcelable {
    @Parcelize
    data class DialogRoute(val productId: String) : SimilarProductsRoute()

    @Parcelize
    data class ProductRoute(val productId: String) : SimilarProductsRoute()
}
