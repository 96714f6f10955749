/*
 * Carries product counts, keyed by string, and a list name back from a shopping-list screen. The
 * map is parcelled as a size, then key and count pairs, then the name.
 */
package pl.velvirix.lib_ui_common.shopping_list.result

import android.os.Parcel
import android.os.Parcelable

data class ShoppingListFragmentResult(
    val productCounts: Map<String, Int>,
    val listName: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many pairs to read. Write order must
        // mirror read order exactly.
        out.writeInt(productCounts.size)
        productCounts.forEach {
            out.writeString(it.key)
            out.writeInt(it.value)
        }
        out.writeString(listName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShoppingListFragmentResult> {

        override fun createFromParcel(parcel: Parcel): ShoppingListFragmentResult {
            val size = parcel.readInt()
            // LinkedHashMap keeps the entries in parcel order. An empty map writes only 0 and
            // reads back as an empty map.
            val productCounts = LinkedHashMap<String, Int>(size)
            repeat(size) {
                productCounts += parcel.readString()!! to parcel.readInt()
            }
            return ShoppingListFragmentResult(productCounts, parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShoppingListFragmentResult?>(size)
    }
}
