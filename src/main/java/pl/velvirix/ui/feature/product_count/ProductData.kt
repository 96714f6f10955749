/*
 * Product id, count and type, passed to the count screens through routes and arguments.
 */
package pl.velvirix.ui.feature.product_count

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductData(
    val id: String,
    val count: Int,
    val type: ProductType,
) : Parcelable
