/*
 * Names which fragment, Product or Products, requested product variants, and parcels that choice
 * as the constant's name.
 */
package pl.velvirix.lib_ui_common.product_variants

import android.os.Parcel
import android.os.Parcelable

enum class ProductVariantsRequestingFragment : Parcelable {
    Product,
    Products;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariantsRequestingFragment> = ProductVariantsRequestingFragmentCreator()
    }

    class ProductVariantsRequestingFragmentCreator : Parcelable.Creator<ProductVariantsRequestingFragment> {
        override fun newArray(size: Int): Array<ProductVariantsRequestingFragment?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ProductVariantsRequestingFragment {
            // Restores the constant from the name written by writeToParcel; valueOf throws
            // IllegalArgumentException for an unknown name, and !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }
    }
}
