/*
 * A badge filter entry keyed by a string id with a label and count, serializable or parcelable,
 * read back in the order it was written.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterBadge(
    val id: String,
    val name: String,
    val count: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order is id, name, count; both leading fields are strings, so a mismatched reader would
        // swap them without failing.
        out.writeString(id)
        out.writeString(name)
        out.writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterBadge> = object : Parcelable.Creator<FilterBadge> {
            override fun createFromParcel(parcel: Parcel): FilterBadge {
                // Reads mirror writeToParcel; !! throws only on a malformed parcel.
                return FilterBadge(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<FilterBadge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
