/*
 * Lists the comment sort options, each pairing a query value string with a string resource for its
 * label. Parcels store the constant name, not the value. fromValue maps a value string back to its
 * constant.
 */
package pl.velvirix.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import pl.velvirix.R

enum class CommentsSortEnum(val value: String, @StringRes val stringRes: Int) : Parcelable {
    DEFAULT("", R.string.sort_most_helpful),
    RATING_DESC("Rating desc", R.string.sort_rating_desc),
    RATING_ASC("Rating asc", R.string.sort_rating_asc),
    TIME_DESC("CreateTime desc", R.string.sort_time_desc);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * first throws NoSuchElementException when no constant has the given value.
         */
        fun fromValue(sortType: String): CommentsSortEnum = values().first { it.value == sortType }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentsSortEnum> {
            // valueOf needs the exact constant name written by writeToParcel and throws
            // IllegalArgumentException for any other string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CommentsSortEnum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
