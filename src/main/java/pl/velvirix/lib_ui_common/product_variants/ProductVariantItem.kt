/*
 * Holds one product variant option: its name, an optional price difference, its display state, and
 * the main and variant product ids. It is serializable and can be flattened to an Android Parcel
 * field by field.
 */
package pl.velvirix.lib_ui_common.product_variants

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.composable.XDProductVariant

@Serializable
data class ProductVariantItem(
    val name: String,
    val priceDifference: DeferrableString?,
    val state: XDProductVariant.Data.State,
    val mainProductId: String,
    val variantProductId: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format: createFromParcel reads the name, price difference,
     * state name and both ids in exactly this order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(priceDifference, flags)
        // The state enum is stored as its name and restored with valueOf, which throws if no
        // constant has that name.
        parcel.writeString(state.name)
        parcel.writeString(mainProductId)
        parcel.writeString(variantProductId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariantItem> = ProductVariantItemCreator()
    }

    class ProductVariantItemCreator : Parcelable.Creator<ProductVariantItem> {
        override fun newArray(size: Int): Array<ProductVariantItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ProductVariantItem {
            return ProductVariantItem(
                parcel.readString()!!,
                parcel.readParcelable(ProductVariantItem::class.java.classLoader),
                XDProductVariant.Data.State.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
    }
}
