/*
 * Names the two screens that can request a product count.
 */
package pl.velvirix.ui.feature.product_count

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both serializable and parcelable, so it can travel in navigation arguments and routes.
 */
@Serializable
sealed interface ProductCountRequestingFragment : Parcelable {
    @Serializable
    @Parcelize
    object Basket : ProductCountRequestingFragment

    @Serializable
    @Parcelize
    object ShoppingList : ProductCountRequestingFragment
}
