/*
 * Holds an optional lower and upper numeric bound that kotlinx.serialization or an Android Parcel
 * can carry; the Parcel writer and CREATOR must keep one field order, and a top-level extension
 * swaps the bounds when they are out of order.
 */
package pl.velvirix.lib_ui_common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterRange(val minValue: Double? = null, val maxValue: Double? = null) : Parcelable {
    /**
     * True only when both bounds are null; a range with just one bound set is not empty.
     */
    fun isEmpty(): Boolean {
        return minValue == null && maxValue == null
    }

    fun reversed(): FilterRange {
        return FilterRange(maxValue, minValue)
    }

    override fun describeContents(): Int {
        return ZERO
    }

    /**
     * Each bound is written as a 0/1 presence flag, followed by the double only when it is
     * present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (minValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(minValue)
        }
        if (maxValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(maxValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterRange> = object : Parcelable.Creator<FilterRange> {
            override fun createFromParcel(parcel: Parcel): FilterRange {
                // Kotlin evaluates arguments left to right, so the minimum's flag and value are
                // read before the maximum's, matching writeToParcel.
                return FilterRange(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<FilterRange?> {
                return arrayOfNulls(size)
            }
        }

        private const val ZERO = 0
    }
}

// Swaps the bounds when the lower one exceeds the upper one.
fun FilterRange.normalizeRange(): FilterRange? = if (minValue != null && maxValue != null && minValue!! > maxValue!!) reversed() else this
