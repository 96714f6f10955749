/*
 * A filter option with a numeric id, label and count that can travel through kotlinx serialization
 * or an Android Parcel; writeToParcel and CREATOR must agree on field order.
 */
package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcel
import android.os.Parcelable
import app.promotion.PromoApiSelectFilterValue
import kotlinx.serialization.Serializable

@Serializable
data class SelectFilterValue(
    val id: Int,
    val name: String,
    val count: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcels hold no field names, so createFromParcel reads back id, name, count in this
        // exact order.
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectFilterValue> {
            override fun createFromParcel(parcel: Parcel): SelectFilterValue {
                // The !! only fails on a null name slot, which writeToParcel cannot produce
                // because name is non-null.
                return SelectFilterValue(parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<SelectFilterValue?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies id, name and count unchanged from the promotion API value.
         */
        fun fromPromoApi(promoApiSelectFilterValue: PromoApiSelectFilterValue) = SelectFilterValue(
            id = promoApiSelectFilterValue.id,
            name = promoApiSelectFilterValue.name,
            count = promoApiSelectFilterValue.count
        )
    }
}
