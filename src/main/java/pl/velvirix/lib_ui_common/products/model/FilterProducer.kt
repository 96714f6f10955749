/*
 * Holds a producer's name, id and product count for filtering, so it can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcel. The CREATOR reads the
 * fields back in the order writeToParcel writes them.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterProducer(val name: String, val id: String, val productCount: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterProducer> = object : Parcelable.Creator<FilterProducer> {
            override fun createFromParcel(parcel: Parcel): FilterProducer {
                // Unlike FilterMark, name comes before id here. Changing the order on only one
                // side would silently swap the two strings, since both are read as plain strings.
                return FilterProducer(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<FilterProducer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        out.writeInt(productCount)
    }
}
