/*
 * Holds a product search's filter state and converts it two ways: to and from RawProductQuery for
 * the search layer, and to and from an Android Parcel. toRaw and fromRaw copy fields one to one,
 * except featureRanges, which is flattened into a single delimited string and parsed back.
 * writeToParcel and ParcelCreator.createFromParcel form a positional protocol: fields are read
 * back in exactly the order and with the same presence markers they were written, so any new field
 * must go into both at the same position. isDefault tells whether any filter is set.
 */
package pl.velvirix.lib_ui_common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.CustomListingFilter
import search.query.RawProductQuery

/**
 * Every field has a default, so ProductQuery() is an empty query for which isDefault returns true.
 */
@Serializable
data class ProductQuery(
    val useAutoFuzziness: Boolean = true,
    val groupIds: List<String> = listOf(),
    val categoryIds: List<String> = listOf(),
    val producerIds: List<String> = listOf(),
    val productIds: List<String> = listOf(),
    val searchText: String? = null,
    val searchInDescription: Boolean? = null,
    val featureValueIds: Map<String, List<String>> = mapOf(),
    val featureRanges: Map<String, FilterRange> = mapOf(),
    val priceRangeMinValue: Double? = null,
    val priceRangeMaxValue: Double? = null,
    val guaranteeLengths: List<String> = listOf(),
    val ean: String? = null,
    val availabilityStatus: AvailabilityStatus? = null,
    val productMarks: List<String> = listOf(),
    val departmentIds: List<Int> = listOf(),
    val groupByAlternatives: Boolean = false,
    val expand: List<String> = listOf(),
    val useRedirect: Boolean = false,
    val customListingFilter: CustomListingFilter? = null,
    val availabilityDateFilter: List<String> = listOf(),
    val badgesIds: List<String> = listOf(),
    val alternativeGroupIds: List<String> = listOf()
) : Parcelable {

    /**
     * Only filter fields are checked. useAutoFuzziness, groupByAlternatives and useRedirect are
     * left out, so a query that differs only in those flags still counts as default. An empty
     * searchText or ean counts as unset, like null.
     */
    fun isDefault(): Boolean {
        return groupIds.isEmpty() &&
                categoryIds.isEmpty() &&
                producerIds.isEmpty() &&
                productIds.isEmpty() &&
                searchText.isNullOrEmpty() &&
                featureValueIds.isEmpty() &&
                featureRanges.isEmpty() &&
                priceRangeMinValue == null &&
                priceRangeMaxValue == null &&
                guaranteeLengths.isEmpty() &&
                ean.isNullOrEmpty() &&
                searchInDescription == null &&
                availabilityStatus == null &&
                productMarks.isEmpty() &&
                departmentIds.isEmpty() &&
                expand.isEmpty() &&
                customListingFilter == null &&
                availabilityDateFilter.isEmpty() &&
                badgesIds.isEmpty() &&
                alternativeGroupIds.isEmpty()
    }

    /**
     * Produces the search-layer form. For featureRanges, mapOf("w" to FilterRange(1.0, 5.0), "h"
     * to FilterRange(2.0, 3.0)) becomes "w,1.0,5.0;h,2.0,3.0", and an empty map becomes an empty
     * string. Keys containing "," or ";" would not parse back the same way in fromRaw.
     */
    fun toRaw(): RawProductQuery {
        return RawProductQuery(
            useAutoFuzziness = useAutoFuzziness,
            groupIds = groupIds,
            categoryIds = categoryIds,
            producerIds = producerIds,
            productIds = productIds,
            searchText = searchText,
            searchInDescription = searchInDescription,
            featureValueIds = featureValueIds,
            // Each range is encoded as "key,min,max", entries separated by ";"
            featureRanges = featureRanges.asSequence().joinToString(";") {
                "${it.key},${it.value.minValue},${it.value.maxValue}"
            },
            priceRangeMinValue = priceRangeMinValue,
            priceRangeMaxValue = priceRangeMaxValue,
            guaranteeLengths = guaranteeLengths,
            ean = ean,
            availabilityStatus = availabilityStatus,
            productMarks = productMarks,
            departmentIds = departmentIds,
            groupByAlternatives = groupByAlternatives,
            expand = expand,
            useRedirect = useRedirect,
            customListingFilter = customListingFilter,
            availabilityDateFilter = availabilityDateFilter,
            badgesIds = badgesIds,
            alternativeGroupIds = alternativeGroupIds
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductQuery> = ParcelCreator()

        /**
         * Inverse of toRaw. A null featureRanges string yields an empty map, and the filter drops
         * empty pieces, such as the single "" produced by splitting an empty string.
         */
        fun fromRaw(rawProductQuery: RawProductQuery): ProductQuery {
            return ProductQuery(
                useAutoFuzziness = rawProductQuery.useAutoFuzziness,
                groupIds = rawProductQuery.groupIds,
                categoryIds = rawProductQuery.categoryIds,
                producerIds = rawProductQuery.producerIds,
                productIds = rawProductQuery.productIds,
                searchText = rawProductQuery.searchText,
                searchInDescription = rawProductQuery.searchInDescription,
                featureValueIds = rawProductQuery.featureValueIds,
                // Parses entries of the form "key,min,max" separated by ";"
                featureRanges = rawProductQuery.featureRanges
                    ?.split(";")
                    ?.asSequence()
                    ?.filter { it.isNotEmpty() }
                    ?.associate {
                        // Each entry needs at least three comma-separated parts, or indexing
                        // throws. A bound that is not a number becomes null, so "w,,5" gives
                        // FilterRange(null, 5.0). If a key repeats, associate keeps the last
                        // entry.
                        val featureParts = it.split(",")
                        featureParts[0] to FilterRange(
                            featureParts[1].toDoubleOrNull(),
                            featureParts[2].toDoubleOrNull()
                        )
                    }
                    ?: mapOf(),
                priceRangeMinValue = rawProductQuery.priceRangeMinValue,
                priceRangeMaxValue = rawProductQuery.priceRangeMaxValue,
                guaranteeLengths = rawProductQuery.guaranteeLengths,
                ean = rawProductQuery.ean,
                availabilityStatus = rawProductQuery.availabilityStatus,
                productMarks = rawProductQuery.productMarks,
                departmentIds = rawProductQuery.departmentIds,
                groupByAlternatives = rawProductQuery.groupByAlternatives,
                expand = rawProductQuery.expand,
                useRedirect = rawProductQuery.useRedirect,
                customListingFilter = rawProductQuery.customListingFilter,
                availabilityDateFilter = rawProductQuery.availabilityDateFilter,
                badgesIds = rawProductQuery.badgesIds,
                alternativeGroupIds = rawProductQuery.alternativeGroupIds
            )
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints (1 or 0), and the reader treats any non-zero value as true.
        out.writeInt(if (useAutoFuzziness) 1 else 0)

        out.writeStringList(groupIds)
        out.writeStringList(categoryIds)
        out.writeStringList(producerIds)
        out.writeStringList(productIds)

        out.writeString(searchText)
        // A nullable Boolean uses a presence int (0 for null, 1 for present) followed by the
        // value. The reader consumes the same one or two ints.
        if (searchInDescription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (searchInDescription) 1 else 0)
        }

        // Maps are written as a count followed by key/value pairs in iteration order. The reader
        // uses the count to know how many pairs to consume.
        out.writeInt(featureValueIds.size)
        featureValueIds.forEach {
            out.writeString(it.key)
            out.writeStringList(it.value)
        }
        out.writeInt(featureRanges.size)
        featureRanges.forEach {
            out.writeString(it.key)
            // Delegates to FilterRange's own parcel format. The reader uses FilterRange.CREATOR,
            // so the two must stay in step.
            it.value.writeToParcel(out, flags)
        }

        // Each nullable Double gets its own presence int, so min and max can be set independently.
        if (priceRangeMinValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(priceRangeMinValue)
        }
        if (priceRangeMaxValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(priceRangeMaxValue)
        }

        out.writeStringList(guaranteeLengths)
        out.writeString(ean)

        // Enums are stored by constant name and restored with valueOf. A name that does not match
        // a constant makes reading throw.
        if (availabilityStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(availabilityStatus.name)
        }

        out.writeStringList(productMarks)

        // Ints are written as a count followed by the values, because there is no string-list
        // helper for them.
        out.writeInt(departmentIds.size)
        departmentIds.forEach {
            out.writeInt(it)
        }

        out.writeInt(if (groupByAlternatives) 1 else 0)

        out.writeStringList(expand)

        out.writeInt(if (useRedirect) 1 else 0)

        // Same presence-int-plus-name scheme as availabilityStatus.
        if (customListingFilter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(customListingFilter.name)
        }

        // These three lists are the last values in the parcel and must be read in this same order.
        out.writeStringList(availabilityDateFilter)
        out.writeStringList(badgesIds)
        out.writeStringList(alternativeGroupIds)
    }

    /**
     * Rebuilds a ProductQuery from a parcel written by writeToParcel, reading values strictly in
     * write order.
     */
    class ParcelCreator : Parcelable.Creator<ProductQuery> {

        /**
         * Kotlin evaluates named arguments in the order they are written, so the order of this
         * argument list is the read order. Lists are always written non-null, so the !! assertions
         * hold for parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ProductQuery {
            return ProductQuery(
                useAutoFuzziness = parcel.readInt() != 0,

                groupIds = parcel.createStringArrayList()!!,
                categoryIds = parcel.createStringArrayList()!!,
                producerIds = parcel.createStringArrayList()!!,
                productIds = parcel.createStringArrayList()!!,

                searchText = parcel.readString(),
                searchInDescription = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                featureValueIds = parcel.readInt().let { count ->
                    buildMap<String, List<String>>(count) {
                        // A null key read from the parcel becomes an empty string. Each key is
                        // followed by its value list, exactly as written.
                        for (i in 0 until count) {
                            put(parcel.readString() ?: "", parcel.createStringArrayList()!!)
                        }
                    }
                },
                featureRanges = parcel.readInt().let { count ->
                    buildMap<String, FilterRange>(count) {
                        for (i in 0 until count) {
                            // Each key is followed by the FilterRange's own fields, which
                            // FilterRange.CREATOR consumes.
                            put(parcel.readString() ?: "", FilterRange.CREATOR.createFromParcel(parcel))
                        }
                    }
                },

                priceRangeMinValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
                priceRangeMaxValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
                guaranteeLengths = parcel.createStringArrayList()!!,
                ean = parcel.readString(),

                availabilityStatus = if (parcel.readInt() == 0) null else AvailabilityStatus.valueOf(
                    parcel.readString()!!
                ),

                productMarks = parcel.createStringArrayList()!!,
                departmentIds = parcel.readInt().let { count ->
                    buildList(count) {
                        // Reads exactly count ints, matching the count-then-values layout written
                        // for departmentIds.
                        for (i in 0 until count) {
                            add(parcel.readInt())
                        }
                    }
                },

                groupByAlternatives = parcel.readInt() != 0,
                expand = parcel.createStringArrayList()!!,
                useRedirect = parcel.readInt() != 0,

                customListingFilter = if (parcel.readInt() == 0) null else CustomListingFilter.valueOf(
                    parcel.readString()!!
                ),

                availabilityDateFilter = parcel.createStringArrayList()!!,
                badgesIds = parcel.createStringArrayList()!!,
                alternativeGroupIds = parcel.createStringArrayList()!!
            )
        }

        /**
         * Required by Parcelable.Creator so arrays of ProductQuery can be unparceled; the slots
         * start as null.
         */
        override fun newArray(size: Int): Array<ProductQuery?> {
            return arrayOfNulls(size)
        }
    }
}
