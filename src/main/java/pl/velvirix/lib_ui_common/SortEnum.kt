/*
 * Defines the sort options, each pairing a query value string with a string resource for its
 * label, and makes them parcelable by writing only the constant name. CREATOR reads that name back
 * through valueOf, and findBySortType maps a value string back to its constant.
 */
package pl.velvirix.lib_ui_common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

enum class SortEnum(val value: String, val stringRes: Int) : Parcelable, Serializable {
    ACCURACY_DESC("accuracyB desc", R.string.sort_accuracy_desc),
    POPULARITY_DESC("popularity desc", R.string.sort_popularity_desc),
    RATING_DESC("rating desc", R.string.sort_rating_desc),
    PRICE_ASC("price asc", R.string.sort_price_asc),
    PRICE_DESC("price desc", R.string.sort_price_desc);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    object SortEnumCreator : Parcelable.Creator<SortEnum> {
        override fun createFromParcel(parcel: Parcel): SortEnum {
            // A parcel whose string is null or matches no constant name throws here instead of
            // returning a default.
            return SortEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SortEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SortEnum> = SortEnumCreator

        // Falls back to popularity when no sort option matches the given value
        fun findBySortType(sortType: String): SortEnum {
            return SortEnum.entries.find { it.value == sortType } ?: POPULARITY_DESC
        }
    }

}
