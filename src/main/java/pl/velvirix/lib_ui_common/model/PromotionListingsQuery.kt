/*
 * Bundles listing filters (marks, departments, groups, categories, producers, a value range and a
 * delivery date) and writes them to a Parcel in declaration order. CREATOR reads them back in
 * exactly that sequence, so any change to one side must be mirrored in the other.
 */
package pl.velvirix.lib_ui_common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PromotionListingsQuery(
    val productMarks: List<String> = emptyList(),
    val departmentIds: List<Int> = emptyList(),
    val groupIds: List<String> = emptyList(),
    val categoryIds: List<String> = emptyList(),
    val producerIds: List<String> = emptyList(),
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val deliveryDate: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(productMarks)

        // The Int list is written as its size followed by each element, so [3, 7] becomes 2, 3, 7,
        // and createFromParcel rebuilds it by mapping over that count.
        dest.writeInt(departmentIds.size)
        departmentIds.forEach(dest::writeInt)

        dest.writeStringList(groupIds)
        dest.writeStringList(categoryIds)
        dest.writeStringList(producerIds)
        // Nullable bounds use a 0/1 presence flag before the double, the same layout as
        // FilterRange.
        if (minValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(minValue)
        }
        if (maxValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(maxValue)
        }
        dest.writeString(deliveryDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionListingsQuery> = object : Parcelable.Creator<PromotionListingsQuery> {
            override fun createFromParcel(parcel: Parcel): PromotionListingsQuery {
                // The !! on each string list relies on writeToParcel always writing a non-null
                // list in that slot.
                return PromotionListingsQuery(
                    parcel.createStringArrayList()!!,

                    (0 until parcel.readInt()).map { parcel.readInt() },

                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,

                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PromotionListingsQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
