/*
 * Two parcelable enum constants, ShoppingLists and ShoppingList, are written to a Parcel by name
 * and restored by looking that name up.
 */
package pl.velvirix.lib_ui_common.shopping_list.requesting_fragments

import android.os.Parcel
import android.os.Parcelable

enum class ShoppingListDuplicateRequestingFragment : Parcelable {
    ShoppingLists,
    ShoppingList;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListDuplicateRequestingFragment> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Storing the name instead of the ordinal means that reordering the constants does not
        // change what is read back.
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ShoppingListDuplicateRequestingFragment> {

        /**
         * valueOf throws IllegalArgumentException on a name no constant has.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShoppingListDuplicateRequestingFragment.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ShoppingListDuplicateRequestingFragment>(size)

    }

}
