/*
 * Closed set of route values, each serializable and parcelable: Product and Order carry one id,
 * while CommentToEvaluateMenu carries product details.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed class CommentToEvaluateMenuRoutes : BatchEventsMarker, Parcelable {

    @Parcelize
    @Serializable
    data class Product(val productId: String) : CommentToEvaluateMenuRoutes()


    @Parcelize
    @Serializable
    data class Order(val orderId: String) : CommentToEvaluateMenuRoutes()


    /**
     * Product and order ids are nullable and may be absent, while name and price are always
     * required.
     */
    @Parcelize
    @Serializable
    data class CommentToEvaluateMenu(val productId: String?, val productName: String, val productPrice: Double, val orderId: String?) : CommentToEvaluateMenuRoutes()

}
