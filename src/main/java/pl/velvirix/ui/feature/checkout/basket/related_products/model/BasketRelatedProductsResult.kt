/*
 * Parcelable pairing of a product id with its chosen option strings.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasketRelatedProductsResult(
    val productId: String,
    val selectedOptions: List<String>
) : Parcelable
