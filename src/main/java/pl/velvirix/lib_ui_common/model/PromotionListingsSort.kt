/*
 * Lists the sort orders for promotion listings, each pairing its query sort key with a label
 * resource. It implements Parcelable by hand: writeToParcel stores only the constant's name and
 * CREATOR restores it with valueOf. So a parcel reads back only while both sides share the same
 * constant names.
 */
package pl.velvirix.lib_ui_common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import java.io.Serializable
import pl.velvirix.lib_ui_common.R

enum class PromotionListingsSort(val value: String, @StringRes val stringRes: Int) : Parcelable, Serializable {
    AccuracyIndexDesc("AccuracyIndex desc", R.string.search_sort_option_name),
    PopularityIndexDesc("PopularityIndex desc", R.string.search_sort_option_popularity),
    RateAverageDesc("Rate.Average desc", R.string.search_sort_option_opinion),
    PriceDesc("Price.Price desc", R.string.search_sort_option_price_desc),
    PriceAsc("Price.Price asc", R.string.search_sort_option_price_asc);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionListingsSort> = object : Parcelable.Creator<PromotionListingsSort> {

            // valueOf throws on an unknown name, and !! throws if the parcel holds null.
            override fun createFromParcel(source: Parcel): PromotionListingsSort = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PromotionListingsSort?> = arrayOfNulls(size)
        }

        /**
         * Matches the query key, not the constant name; "Price.Price asc" gives PriceAsc and an
         * unknown key gives null.
         */
        fun findBySortKey(sortType: String): PromotionListingsSort? = entries.firstOrNull { it.value == sortType }
    }
}
