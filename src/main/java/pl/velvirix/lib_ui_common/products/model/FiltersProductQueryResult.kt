/*
 * Holds the filter options and optional total count that come back from a product filter query,
 * and can be both serialized with kotlinx.serialization and passed between Android components as a
 * Parcelable. The parcel constructor reads back exactly what writeToParcel writes: each of the
 * seven lists as a count followed by that many elements, then a presence flag and the optional
 * total. Both sides must keep the same field order, because a parcel has no field names and any
 * mismatch would make every later list decode from the wrong position.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class FiltersProductQueryResult(
    val features: List<FilterFeature>,
    val groups: List<FilterGroup>,
    val producers: List<FilterProducer>,
    val departments: List<FilterDepartment>,
    val productMarks: List<FilterMark>,
    val availabilityDates: List<FilterAvailabilityDate>,
    val badges: List<FilterBadge>,
    val totalCount: Int?
) : Parcelable {
    /**
     * Each list is rebuilt by reading its element count and then decoding that many elements with
     * the element type's creator, reached either through parcelableCreator or the type's own
     * CREATOR field.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<FilterFeature>().apply {
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<FilterFeature>().createFromParcel(parcel)) }
        },
        mutableListOf<FilterGroup>().apply {
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<FilterGroup>().createFromParcel(parcel)) }
        },
        mutableListOf<FilterProducer>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FilterProducer.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<FilterDepartment>().apply {
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<FilterDepartment>().createFromParcel(parcel)) }
        },
        mutableListOf<FilterMark>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FilterMark.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<FilterAvailabilityDate>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FilterAvailabilityDate.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<FilterBadge>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FilterBadge.CREATOR.createFromParcel(parcel)) }
        },
        // A leading 0 marks a missing total count; otherwise the value follows.
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * A list is written as its size followed by each element, so an empty list becomes a single 0
     * with no elements after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(groups.size)
        groups.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(producers.size)
        producers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(departments.size)
        departments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(productMarks.size)
        productMarks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(availabilityDates.size)
        availabilityDates.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(badges.size)
        badges.forEach { it.writeToParcel(parcel, flags) }
        // A null total is written as the flag 0 alone, while a total of 42 is written as 1
        // followed by 42, and the constructor reads the second int only when the flag is nonzero.
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
    }

    /**
     * Returning 0 tells Android the parceled form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersProductQueryResult> {
            override fun createFromParcel(parcel: Parcel): FiltersProductQueryResult {
                return FiltersProductQueryResult(parcel)
            }

            override fun newArray(size: Int): Array<FiltersProductQueryResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
