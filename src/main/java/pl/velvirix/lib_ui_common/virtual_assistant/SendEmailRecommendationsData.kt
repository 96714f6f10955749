/*
 * Holds a list of product ids that kotlinx.serialization can serialize and that is parcelable by
 * hand; the whole parcel is that one string list.
 */
package pl.velvirix.lib_ui_common.virtual_assistant

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SendEmailRecommendationsData(
    val productIds: List<String>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendEmailRecommendationsData> {
            // Must read the same fields, in the same order, that writeToParcel writes, or the
            // values land in the wrong fields.
            override fun createFromParcel(parcel: Parcel) = SendEmailRecommendationsData(
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<SendEmailRecommendationsData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productIds)
    }
}
