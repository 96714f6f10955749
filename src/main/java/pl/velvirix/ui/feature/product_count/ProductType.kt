/*
 * Defines a closed set of two cases, a stateless singleton and one holding a parent product id and
 * option code, each parcelable and serializable.
 */
package pl.velvirix.ui.feature.product_count

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface ProductType : Parcelable {

    @Serializable
    @Parcelize
    object Product : ProductType

    @Serializable
    @Parcelize
    data class Related(
        val parentProductId: String,
        val optionCode: String,
    ) : ProductType
}
