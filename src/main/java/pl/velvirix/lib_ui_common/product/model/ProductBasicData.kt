/*
 * Carries a product's id, optional photo URL, name and price. It can be encoded by
 * kotlinx.serialization, with the price handled polymorphically, and by Android Parcel, which
 * writes and reads the fields back in one fixed order.
 */
package pl.velvirix.lib_ui_common.product.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString

@Serializable
data class ProductBasicData(
    val id: String,
    val photoUrl: String?,
    val name: String,
    @Polymorphic
    val price: DeferrableString,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(photoUrl)
        out.writeString(name)
        out.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ProductBasicDataCreator()
    }

    class ProductBasicDataCreator : Parcelable.Creator<ProductBasicData> {
        override fun createFromParcel(parcel: Parcel): ProductBasicData {
            // Reads id, photoUrl, name and price in writeToParcel's order, and a null id, name or
            // price makes the !! throw.
            return ProductBasicData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable<DeferrableString>(ProductBasicData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ProductBasicData?> {
            return arrayOfNulls(size)
        }

    }
}
