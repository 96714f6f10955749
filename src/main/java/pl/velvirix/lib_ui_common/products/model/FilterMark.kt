/*
 * Holds a filter mark's id, name and count so it can be serialized with kotlinx.serialization and
 * passed between Android components as a Parcel. The CREATOR rebuilds an instance by reading the
 * fields in the exact order writeToParcel writes them.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterMark(val id: String, val name: String, val markCount: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterMark> = object : Parcelable.Creator<FilterMark> {
            override fun createFromParcel(parcel: Parcel): FilterMark {
                // Reads must mirror writeToParcel's order: id, name, then markCount. A null string
                // from the parcel throws here instead of becoming an empty field.
                return FilterMark(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<FilterMark?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(markCount)
    }
}
