/*
 * Defines five parcelable variants of a sealed type, so a value of any of them can be written to
 * and restored from an Android Parcel. Four variants hold a single product id, and ShoppingList
 * holds a list id, per-product counts and an optional created list id. Each variant writes its
 * fields in writeToParcel, and its nested ParcelCreator must read them back in exactly that order,
 * because a Parcel stores no field names.
 */
package pl.velvirix.lib_ui_common.shopping_list.requesting_fragments

import android.os.Parcel
import android.os.Parcelable

sealed class AddToShoppingListsRequestingFragment : Parcelable {

    data class Products(val productId: String) : AddToShoppingListsRequestingFragment() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Products> = ParcelCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        class ParcelCreator : Parcelable.Creator<Products> {

            /**
             * The non-null assertion turns a null string into a NullPointerException instead of a
             * Products with a null id.
             */
            override fun createFromParcel(parcel: Parcel) = Products(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Products>(size)

        }

    }

    data class Product(val productId: String) : AddToShoppingListsRequestingFragment() {

        companion object {
            /**
             * Product, Comparator and EvdaLia repeat the same one-string CREATOR, write and read
             * pattern as Products.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = ParcelCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        class ParcelCreator : Parcelable.Creator<Product> {

            override fun createFromParcel(parcel: Parcel) = Product(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)

        }

    }

    data class Comparator(val productId: String) : AddToShoppingListsRequestingFragment() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Comparator> = ParcelCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        class ParcelCreator : Parcelable.Creator<Comparator> {

            override fun createFromParcel(parcel: Parcel) = Comparator(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Comparator>(size)

        }

    }

    /**
     * Callers may leave out createdShoppingListId, which then defaults to null.
     */
    data class ShoppingList(
        val shoppingListId: String,
        val productCounts: Map<String, Int>,
        val createdShoppingListId: String? = null
    ) : AddToShoppingListsRequestingFragment() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShoppingList> = ParcelCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(shoppingListId)
            // The pair count goes first so the reader knows how many key and value pairs follow;
            // for example, {"a"=2, "b"=1} is written as 2, "a", 2, "b", 1.
            out.writeInt(productCounts.size)
            productCounts.forEach { productCount ->
                out.writeString(productCount.key)
                out.writeInt(productCount.value)
            }
            // writeString accepts null, so a missing created id is restored as null.
            out.writeString(createdShoppingListId)
        }

        class ParcelCreator : Parcelable.Creator<ShoppingList> {

            override fun createFromParcel(parcel: Parcel): ShoppingList {
                // The reads mirror writeToParcel: list id, pair count, the pairs, then the created
                // id, and reordering any of them would misread every later field.
                val shoppingListId = parcel.readString()!!
                val size = parcel.readInt()
                // A LinkedHashMap sized from the count keeps the pairs in the order they were
                // written.
                val productCounts = LinkedHashMap<String, Int>(size)
                repeat(size) {
                    productCounts[parcel.readString()!!] = parcel.readInt()
                }
                // There is no assertion here because this field is nullable.
                val createdShoppingListId = parcel.readString()
                return ShoppingList(shoppingListId, productCounts, createdShoppingListId)
            }

            override fun newArray(size: Int) = arrayOfNulls<ShoppingList>(size)

        }

    }

    data class EvdaLia(val productId: String) : AddToShoppingListsRequestingFragment() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EvdaLia> = ParcelCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        class ParcelCreator : Parcelable.Creator<EvdaLia> {

            override fun createFromParcel(parcel: Parcel) = EvdaLia(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EvdaLia>(size)

        }

    }

}
