/*
 * Describes a banner placed at an index within a category and parcels it by hand, writing and
 * reading fields in the same order. The banner type travels as its enum constant name. Only
 * bannerDescription may be null in the parcel, and the other string reads assert non-null.
 */
package pl.velvirix.lib_ui_common.products.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.BannerType

@Serializable
data class EvdaLiaBannerData(
    val categoryId: String,
    val bannerId: String,
    val bannerType: BannerType,
    val bannerTitle: String = DEFAULT_TITLE,
    val bannerDescription: String?,
    val bannerIndex: Int,
) : android.os.Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(categoryId)
            writeString(bannerId)
            // Stored by name and rebuilt with valueOf, so a parcel holding a renamed or unknown
            // constant name throws IllegalArgumentException on read.
            writeString(bannerType.name)
            writeString(bannerTitle)
            writeString(bannerDescription)
            writeInt(bannerIndex)
        }
    }

    object ParcelCreator : Parcelable.Creator<EvdaLiaBannerData> {
        override fun createFromParcel(parcel: Parcel): EvdaLiaBannerData {
            return EvdaLiaBannerData(
                categoryId = parcel.readString()!!,
                bannerId = parcel.readString()!!,
                bannerType = BannerType.valueOf(parcel.readString()!!),
                bannerTitle = parcel.readString()!!,
                bannerDescription = parcel.readString(),
                bannerIndex = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EvdaLiaBannerData?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Used when bannerTitle is not passed to the constructor or is missing from serialized
         * input.
         */
        private const val DEFAULT_TITLE = "virtual_assistant"

        @JvmField
        val CREATOR: Parcelable.Creator<EvdaLiaBannerData> = ParcelCreator
    }
}
