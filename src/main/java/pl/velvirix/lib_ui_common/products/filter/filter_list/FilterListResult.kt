/*
 * Packs a list of checked value tags, a FilterListFeature and an optional FeatureRange into one
 * Parcelable value. writeToParcel writes the fields in a fixed order. That order is the tag count
 * followed by each tag, then the feature, then a presence flag and the range.
 * ResultCreator.createFromParcel must read them back in exactly that order.
 */
package pl.velvirix.lib_ui_common.products.filter.filter_list

import android.os.Parcel
import android.os.Parcelable

import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue

data class FilterListResult(
    val checkedValueTags: List<FilterValue.FilterValueTag>,
    val filterListFeature: FilterListFeature,
    val featureRange: FeatureRange?
) : Parcelable {
    companion object {

        const val TAG = "FilterListResult"

        @JvmField
        val CREATOR: Parcelable.Creator<FilterListResult> = ResultCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many tag records follow. Each tag is
        // written inline without its class name, so the reader must use the tag CREATOR directly.
        out.writeInt(checkedValueTags.size)

        for (tag in checkedValueTags) {
            tag.writeToParcel(out, flags)
        }

        out.writeParcelable(filterListFeature, flags)

        // A 0/1 flag marks whether range data follows. A null range writes only the 0 and nothing
        // after it.
        if (featureRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            featureRange.writeToParcel(out, flags)
        }
    }

    class ResultCreator : Parcelable.Creator<FilterListResult> {

        override fun createFromParcel(parcel: Parcel): FilterListResult {
            val checkedValueSize = parcel.readInt()
            val checkedValueTags = ArrayList<FilterValue.FilterValueTag>(checkedValueSize)

            for (i in 0 until checkedValueSize) {
                val checkedValue = FilterValue.FilterValueTag.CREATOR.createFromParcel(parcel)
                checkedValueTags.add(checkedValue)
            }

            // The feature is read with this class's class loader. The !! throws if the parcel held
            // a null in this slot.
            val filterListFeature =
                parcel.readParcelable<FilterListFeature>(FilterListResult::class.java.classLoader)!!

            // This reads the flag written by writeToParcel, and any non-zero value is taken to
            // mean a range follows.
            val featureRange = if (parcel.readInt() == 0) {
                null
            } else {
                FeatureRange.CREATOR.createFromParcel(parcel)
            }

            return FilterListResult(checkedValueTags, filterListFeature, featureRange)
        }

        override fun newArray(size: Int): Array<FilterListResult?> {
            return arrayOfNulls(size)
        }

    }
}
