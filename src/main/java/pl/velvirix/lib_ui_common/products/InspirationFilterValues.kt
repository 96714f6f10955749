/*
 * Holds the chosen values for two kinds of filter, each keyed by an int: lists of checked int
 * options, and optional float lower and upper bounds. It carries them across Android parcels with
 * hand-written code. writeToParcel and ParcelCreator.createFromParcel must handle the same fields
 * in the same order, or later reads will shift. The kotlinx Serializable annotation is a separate
 * path that does not use this parcel code.
 */
package pl.velvirix.lib_ui_common.products

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class InspirationFilterValues(
    val selectFilterCheckedValues: Map<Int, List<Int>> = mapOf(),
    val rangeFilterRanges: Map<Int, Pair<Float?, Float?>> = mapOf()
) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.apply {
            // Each map is written as its size followed by its entries, so the reader knows how
            // many to read. For example, {3: [1, 4]} becomes 1, 3, 2, 1, 4, and a key with an
            // empty list writes the key, then 0.
            writeInt(selectFilterCheckedValues.size)
            selectFilterCheckedValues.forEach {
                writeInt(it.key)
                writeInt(it.value.size)
                it.value.forEach { value ->
                    writeInt(value)
                }
            }
            writeInt(rangeFilterRanges.size)
            rangeFilterRanges.forEach {
                writeInt(it.key)
                // The pair goes through Java serialization, which works because Kotlin Pair is
                // Serializable. Either bound may be null.
                writeSerializable(it.value)
            }
        }
    }

    object ParcelCreator : Parcelable.Creator<InspirationFilterValues> {
        override fun createFromParcel(parcel: android.os.Parcel): InspirationFilterValues {
            // LinkedHashMap keeps entries in the order they were written, which matches the source
            // map's iteration order.
            val selectFilterCheckedValues = LinkedHashMap<Int, List<Int>>()
            val selectFilterCheckedValuesSize = parcel.readInt()
            repeat(selectFilterCheckedValuesSize) {
                val key = parcel.readInt()
                val valuesSize = parcel.readInt()
                val values = ArrayList<Int>(valuesSize)
                repeat(valuesSize) {
                    values.add(parcel.readInt())
                }
                selectFilterCheckedValues[key] = values
            }

            val rangeFilterRanges = LinkedHashMap<Int, Pair<Float?, Float?>>()
            val rangeFilterRangesSize = parcel.readInt()
            repeat(rangeFilterRangesSize) {
                val key = parcel.readInt()
                // Because of erasure, the cast checks only that the object is a Pair. Non-Float
                // contents would fail later, when a bound is used.
                @Suppress("UNCHECKED_CAST")
                val values = parcel.readSerializable() as Pair<Float?, Float?>
                rangeFilterRanges[key] = values
            }
            return InspirationFilterValues(selectFilterCheckedValues, rangeFilterRanges)
        }

        override fun newArray(size: Int): Array<InspirationFilterValues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<InspirationFilterValues> = ParcelCreator
    }
}
