/*
 * Bundles a shopping list's id, items, name, sort option, web URL and ownership flag so it can be
 * passed as an Android Parcelable or serialized with kotlinx.serialization. The Parcelable support
 * is written by hand. writeToParcel emits the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence. Any added, removed or
 * reordered field must therefore change both sides together. Items are written inline through
 * ProductItem's own parcel methods.
 */
package pl.velvirix.lib_ui_common.shopping_list.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListMenuData(
    val shoppingListId: String,
    val shoppingListItems: List<ProductItem>,
    val shoppingListName: String,
    val shoppingListSortOption: ShoppingListSortOption = ShoppingListSortOption.AlphabeticallyAsc,
    val shoppingListWebUrl: String,
    val isOwner: Boolean,
) : Parcelable {
    @Serializable
    data class ProductItem(val id: String, val count: Int) :
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductItem> = object : Parcelable.Creator<ProductItem> {
                // Reads id then count, mirroring ProductItem.writeToParcel; a null id string
                // throws.
                override fun createFromParcel(source: Parcel): ProductItem? =
                    ProductItem(
                        source.readString()!!,
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<ProductItem?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListMenuData> =
            object : Parcelable.Creator<ShoppingListMenuData> {
                // Reads in write order; a missing string throws, and valueOf throws
                // IllegalArgumentException for a sort name that is no longer an enum constant.
                override fun createFromParcel(source: Parcel): ShoppingListMenuData? =
                    ShoppingListMenuData(
                        source.readString()!!,
                        // Items are stored as a count followed by each item's own parcel data
                        List(source.readInt()) { ProductItem.CREATOR.createFromParcel(source) },
                        source.readString()!!,
                        ShoppingListSortOption.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<ShoppingListMenuData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int =
        0

    /**
     * Example with two items: id, 2, id, count, id, count, name, sort name, URL, owner flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shoppingListId)
        dest.writeInt(shoppingListItems.size)
        for (item in shoppingListItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(shoppingListName)
        // The sort option is stored by constant name, so renaming a constant breaks reading
        // parcels written earlier.
        dest.writeString(shoppingListSortOption.name)
        dest.writeString(shoppingListWebUrl)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt((if (isOwner) 1 else 0))
    }
}
