/*
 * Names the two screens that can ask for a shopping list to be duplicated, and parcels the chosen
 * constant as its name string.
 */
package pl.velvirix.lib_ui_common.shopping_list.requesting_screens

import android.os.Parcel
import android.os.Parcelable

enum class ShoppingListDuplicateRequestingScreen : Parcelable {
    ShoppingLists,
    ShoppingList;

    companion object CREATOR : Parcelable.Creator<ShoppingListDuplicateRequestingScreen> {
        /**
         * A missing name fails on !!, and an unknown name makes valueOf throw; neither falls back
         * to a default.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ShoppingListDuplicateRequestingScreen?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
