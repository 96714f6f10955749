/*
 * Models promotion filters as a sealed pair of range and select variants that travel either as
 * kotlinx serialization data or as Android Parcels. Each variant writes id, name and type in that
 * order, and its CREATOR reads them back in the same order. The select variant then appends a
 * value count followed by each value. The companion maps API filters onto these variants.
 */
package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.promotion.PromoApiFilter

@Serializable
sealed class PromotionFilter : Parcelable {
    abstract val id: Int
    abstract val name: String
    abstract val type: String

    @Serializable
    data class RangeFilter(
        override val id: Int,
        override val name: String,
        override val type: String
    ) : PromotionFilter() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(id)
            writeString(name)
            writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RangeFilter> = object : Parcelable.Creator<RangeFilter> {
                // Reads must follow writeToParcel's order exactly, and the !! makes a null name or
                // type throw instead of building a filter with missing text.
                override fun createFromParcel(parcel: Parcel) = RangeFilter(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<RangeFilter>(size)
            }
        }
    }

    @Serializable
    data class SelectFilter(
        override val id: Int,
        override val name: String,
        override val type: String,
        val values: List<SelectFilterValue>
    ) : PromotionFilter() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(id)
            writeString(name)
            writeString(type)
            // The count goes before the values so the reader knows how many to read back; with two
            // values the parcel holds id, name, type, 2, then both values back to back.
            writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectFilter> = object : Parcelable.Creator<SelectFilter> {
                // MutableList(n) calls its builder n times in order, so each call takes the next
                // value from the parcel, and a count of zero gives an empty list.
                override fun createFromParcel(parcel: Parcel) = SelectFilter(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { SelectFilterValue.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectFilter>(size)
            }
        }
    }

    companion object {
        /**
         * This when has no else, so a new PromoApiFilter subtype won't compile until it gets a branch
         * here.
         */
        fun fromPromoApiFilter(promoApiFilter: PromoApiFilter) = when (promoApiFilter) {
            is PromoApiFilter.SelectFilter -> SelectFilter(
                promoApiFilter.id,
                promoApiFilter.name,
                promoApiFilter.type,
                promoApiFilter.values.map(SelectFilterValue::fromPromoApi)
            )
            is PromoApiFilter.RangeFilter -> RangeFilter(
                promoApiFilter.id,
                promoApiFilter.name,
                promoApiFilter.type,
            )
        }
    }
}
