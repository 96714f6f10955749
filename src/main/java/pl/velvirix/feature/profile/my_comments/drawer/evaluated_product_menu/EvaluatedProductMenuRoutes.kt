/*
 * Serializable, parcelable routes for an evaluated-product menu: the menu itself, and order or
 * product targets chosen by id.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed class EvaluatedProductMenuRoutes: BatchEventsMarker, Parcelable {

    /**
     * Product and order ids may be null here, while Order and Product below each require a
     * non-null id.
     */
    @Parcelize
    @Serializable
    data class EvaluatedProductMenu(
        val productId: String?,
        val productName: String,
        val productPrice: Double,
        val orderId: String?
    ) : EvaluatedProductMenuRoutes()

    @Parcelize
    @Serializable
    data class Order(val orderId: String) : EvaluatedProductMenuRoutes()

    @Parcelize
    @Serializable
    data class Product(val productId: String) : EvaluatedProductMenuRoutes()
}
