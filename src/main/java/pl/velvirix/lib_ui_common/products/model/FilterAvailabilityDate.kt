/*
 * An availability-date filter entry (date string, label, count) that can be serialized or
 * parcelled, with both parcel directions sharing one field order.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterAvailabilityDate(
    val date: String,
    val name: String,
    val count: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as date, name, count; swapping the first two writes would silently swap date and
        // name on read, since both are strings.
        out.writeString(date)
        out.writeString(name)
        out.writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterAvailabilityDate> = object : Parcelable.Creator<FilterAvailabilityDate> {
            override fun createFromParcel(parcel: Parcel): FilterAvailabilityDate {
                // Both !! calls assume non-null strings, which the non-null properties guarantee
                // on write.
                return FilterAvailabilityDate(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<FilterAvailabilityDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
