/*
 * Holds a product's name, photo URL, prices and id; oldPrice is nullable, and instances serialize
 * and parcel.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductInfo(
    val name: String,
    val photoUrl: String,
    val oldPrice: Double?,
    val price: Double,
    val id: String
) : Parcelable
