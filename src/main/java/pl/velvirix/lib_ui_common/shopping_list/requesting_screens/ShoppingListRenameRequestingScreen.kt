/*
 * Names the two screens that can ask for a shopping list to be renamed. Each constant travels
 * through a Parcel as its name string.
 */
package pl.velvirix.lib_ui_common.shopping_list.requesting_screens

import android.os.Parcel
import android.os.Parcelable

enum class ShoppingListRenameRequestingScreen : Parcelable {
    ShoppingLists,
    ShoppingList;

    companion object CREATOR : Parcelable.Creator<ShoppingListRenameRequestingScreen> {
        /**
         * The name must match a constant exactly, or valueOf throws; a null string fails on !!.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ShoppingListRenameRequestingScreen>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
