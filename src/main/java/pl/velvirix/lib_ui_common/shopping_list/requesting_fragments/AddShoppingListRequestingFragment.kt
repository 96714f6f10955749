/*
 * Parcelable variants that each write their own fields and read them back, through their own
 * CREATOR, in the same order. Nothing written to the parcel identifies which variant it is, so a
 * parcel can only be read by the CREATOR of the variant that wrote it. The two data objects write
 * a single int marker, four variants write one product id string, and ShoppingList writes an id
 * followed by a counted list of entries.
 */
package pl.velvirix.lib_ui_common.shopping_list.requesting_fragments

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/**
 * The sealed base declares no parcel format of its own, so each variant's writeToParcel and
 * createFromParcel must be changed together whenever fields are added or reordered.
 */
sealed class AddShoppingListRequestingFragment : Parcelable {
    data object ShoppingLists : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int 1 is this object's whole payload; the CREATOR reads it back and discards it
            // so both sides use the same number of bytes.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingLists> = object : Parcelable.Creator<ShoppingLists> {
            override fun createFromParcel(parcel: Parcel): ShoppingLists {
                parcel.readInt()  // marker written by writeToParcel
                // The existing singleton is returned rather than a new instance, so identity
                // checks against ShoppingLists still hold after unparceling.
                return ShoppingLists
            }

            override fun newArray(size: Int): Array<ShoppingLists?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Comparator(val productId: String) : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // productId is a non-null String, so a null string never reaches the parcel from this
            // side.
            out.writeString(productId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Comparator> = object : Parcelable.Creator<Comparator> {
                override fun createFromParcel(parcel: Parcel): Comparator {
                    val productId = parcel.readString()
                    // The !! throws NullPointerException if the parcel holds a null string at this
                    // position, for example when it was written by a different layout.
                    return Comparator(productId!!)
                }

                override fun newArray(size: Int): Array<Comparator?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Product(val productId: String) : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                    val productId = parcel.readString()
                    return Product(productId!!)
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Products(val productId: String) : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
                override fun createFromParcel(parcel: Parcel): Products {
                    val productId = parcel.readString()
                    return Products(productId!!)
                }

                override fun newArray(size: Int): Array<Products?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same single-string layout as Comparator, Product and Products, so these four
     * variants write byte-identical parcels for equal ids.
     */
    data class EvdaLia(
        val productId: String
    ) : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(productId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EvdaLia> = object : Parcelable.Creator<EvdaLia> {
                override fun createFromParcel(parcel: Parcel): EvdaLia {
                    val productId = parcel.readString()
                    return EvdaLia(productId!!)
                }

                override fun newArray(size: Int): Array<EvdaLia?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ShoppingList(
        val shoppingListId: String,
        val productCounts: Map<String, Int>
    ) : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Layout is the id, then the entry count, then each key and value in the map's
            // iteration order. For example, id "L" with {"a"=2, "b"=5} writes "L", 2, "a", 2, "b",
            // 5.
            out.writeString(shoppingListId)
            out.writeInt(productCounts.size)
            for ((productId, count) in productCounts) {
                out.writeString(productId)
                out.writeInt(count)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShoppingList> = object : Parcelable.Creator<ShoppingList> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ShoppingList {
                    val shoppingListId = parcel.readString()
                    val size = parcel.readInt()
                    // A LinkedHashMap sized to the count keeps entries in the order they were
                    // written. Because the writer iterates a Map, no key repeats in the parcel.
                    val productCounts = LinkedHashMap<String?, Int>(size)
                    repeat(size) {
                        val productId = parcel.readString()
                        val count = parcel.readInt()
                        productCounts[productId] = count
                    }
                    // The cast does not check keys at runtime, and the map is not copied. Because
                    // data class equality compares maps by content, the result equals the instance
                    // that was parceled.
                    return ShoppingList(shoppingListId!!, productCounts as Map<String, Int>)
                }

                override fun newArray(size: Int): Array<ShoppingList?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object ShoppingListsMenu : AddShoppingListRequestingFragment() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Mirrors ShoppingLists: the int 1 is the only payload, and it is read back and
            // dropped by the CREATOR below.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListsMenu> = object : Parcelable.Creator<ShoppingListsMenu> {
            override fun createFromParcel(parcel: Parcel): ShoppingListsMenu {
                parcel.readInt()  // marker written by writeToParcel
                // Returns the same singleton, so identity is kept across parceling.
                return ShoppingListsMenu
            }

            override fun newArray(size: Int): Array<ShoppingListsMenu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
