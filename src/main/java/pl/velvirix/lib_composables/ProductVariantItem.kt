/*
 * Holds one product variant's name, optional price difference, state and the two product ids, and
 * can be saved either with kotlinx.serialization or through an Android Parcel. The price
 * difference is marked contextual, so the serializer for DeferrableString must be supplied at run
 * time. The parcel path writes five values in a fixed order, and CREATOR reads them back in that
 * same order, so any field change must update both methods together.
 */
package pl.velvirix.lib_composables

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.composable.XDProductVariant

@Serializable
public data class ProductVariantItem(
    val name: String,
    @Contextual
    val priceDifference: DeferrableString?,
    val state: XDProductVariant.Data.State,
    val mainProductId: String,
    val variantProductId: String,
) : Parcelable {

    public companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<ProductVariantItem> =
            object : Parcelable.Creator<ProductVariantItem> {

                override fun createFromParcel(source: Parcel): ProductVariantItem {
                    // The non-null assertion throws if the parcel holds null at this position.
                    val name = source.readString()!!
                    // The class loader is used to create the stored DeferrableString
                    // implementation, and a null written by writeParcelable reads back as null.
                    val priceDifference: DeferrableString? = source.readParcelable(
                        ProductVariantItem::class.java.classLoader,
                    )
                    // The enum travels as its constant name, so valueOf throws
                    // IllegalArgumentException if the name matches no constant.
                    val state = XDProductVariant.Data.State.valueOf(source.readString()!!)
                    val mainProductId = source.readString()!!
                    val variantProductId = source.readString()!!

                    return ProductVariantItem(
                        name,
                        priceDifference,
                        state,
                        mainProductId,
                        variantProductId,
                    )
                }

                override fun newArray(size: Int): Array<ProductVariantItem?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(priceDifference, flags)
        dest.writeString(state.name)
        dest.writeString(mainProductId)
        dest.writeString(variantProductId)
    }
}
