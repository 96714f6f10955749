/*
 * Holds the chosen comment filters and writes them to a Parcel as a flat run of ints, so they can
 * be passed between Android components. The class is also marked for kotlinx serialization.
 * writeToParcel and CREATOR must use the same field order, or the fields read back shifted.
 */
package pl.velvirix.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** Filters available for filtering product comments. */
@Serializable
data class CommentsFilters(
    val includeAlternatives: Boolean,
    val rating: List<Int>,
    val onlyConfirmedPurchase: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0, then the rating count, then each rating. For example, [4, 5]
     * becomes 2, 4, 5, and the count tells the reader how many ints belong to the list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (includeAlternatives) 1 else 0)
        out.writeInt(rating.size)
        rating.forEach { out.writeInt(it) }
        out.writeInt(if (onlyConfirmedPurchase) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentsFilters> {
            // Reads the ints in the same order they were written. Any nonzero int reads back as
            // true.
            override fun createFromParcel(parcel: Parcel) =
                CommentsFilters(
                    includeAlternatives = parcel.readInt() != 0,
                    rating = List(parcel.readInt()) { parcel.readInt() },
                    onlyConfirmedPurchase = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<CommentsFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
