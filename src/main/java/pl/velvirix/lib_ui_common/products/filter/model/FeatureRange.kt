/*
 * Holds an optional lower and upper numeric bound that can be encoded both with
 * kotlinx.serialization and as an Android Parcelable. In the parcel form, each bound is an int
 * presence flag followed by its double only when present. RangeCreator reads them back in the same
 * min-then-max order.
 */
package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class FeatureRange(
    val minValue: Double?,
    val maxValue: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureRange> = RangeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, minValue null and maxValue 5.0 writes 0, then 1, then 5.0.
        if (minValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(minValue)
        }

        if (maxValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maxValue)
        }
    }

    class RangeCreator : Parcelable.Creator<FeatureRange> {

        override fun createFromParcel(parcel: Parcel): FeatureRange {
            // Each flag has to be read before its double. Reading them out of order would shift
            // every later value in the parcel.
            val minValue =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }

            val maxValue =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }

            return FeatureRange(minValue, maxValue)
        }

        override fun newArray(size: Int): Array<FeatureRange?> {
            return arrayOfNulls(size)
        }

    }
}
