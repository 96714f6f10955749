/*
 * Describes a chosen insurance product and its priced variants, which may hold nested
 * extra-coverage variants, and makes it both kotlinx-serializable and Parcelable. Parceling writes
 * the fields in a fixed order, and each CREATOR reads them back in that same order. Each variant
 * is handed to VariantData's own writer and reader, which recurse into nested coverage lists.
 */
package pl.velvirix.lib_ui_common.insurance

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SelectedInsuranceData(
    val productId: String,
    val variants: List<VariantData>,
    val update: Boolean,
) : Parcelable{
    override fun describeContents() = 0

    /**
     * Layout is productId, variant count, each variant, then update as 1 or 0. createFromParcel
     * must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeInt(variants.size)
        variants.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (update) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedInsuranceData> = object: Parcelable.Creator<SelectedInsuranceData> {
            override fun newArray(size: Int): Array<SelectedInsuranceData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SelectedInsuranceData {
                val productId = source.readString()!!
                // The count written before the variants tells how many VariantData records to read
                // before the update flag.
                val size = source.readInt()
                val variants = mutableListOf<VariantData>()
                repeat(size) {
                    variants.add(VariantData.CREATOR.createFromParcel(source))
                }
                val update = source.readInt() != 0
                return SelectedInsuranceData(productId, variants, update)
            }
        }
    }

    @Serializable
    data class VariantData(
        val code: String,
        val price: Double,
        val extraCoverageData: List<VariantData>?,
    ): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeDouble(price)
            // A 0/1 presence flag comes before the list so that null and empty stay distinct. For
            // example, a null list writes just 0, while a two-item list writes 1, 2, then both
            // nested variants.
            extraCoverageData.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)

                    dest.writeInt(it.size)
                    it.forEach { variantData ->
                        variantData.writeToParcel(dest, flags)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VariantData> = object: Parcelable.Creator<VariantData> {
                override fun newArray(size: Int): Array<VariantData?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): VariantData {
                    val code = source.readString()!!
                    val price = source.readDouble()
                    val hasCoverageData = source.readInt() != 0
                    val coverageData = if (hasCoverageData) {
                        val size = source.readInt()
                        mutableListOf<VariantData>().apply {
                            repeat(size) {
                                // The recursion mirrors writeToParcel, reading each nested
                                // variant, with its own nested lists, in place.
                                add(CREATOR.createFromParcel(source))
                            }
                        }
                    } else null

                    return VariantData(code, price, coverageData)
                }
            }
        }
    }
}
