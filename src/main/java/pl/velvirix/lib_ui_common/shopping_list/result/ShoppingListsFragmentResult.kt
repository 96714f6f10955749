/*
 * Tells an add-to-lists requesting screen whether any shopping lists were changed. The screen is
 * parcelled as a nested Parcelable and the flag as an int.
 */
package pl.velvirix.lib_ui_common.shopping_list.result

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen

data class ShoppingListsFragmentResult(
    val requestingScreen: AddToShoppingListsRequestingScreen,
    val listsModified: Boolean,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(requestingScreen, flags)
        // The Boolean travels as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (listsModified) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShoppingListsFragmentResult> {

        /**
         * This class's loader is passed so the nested screen type can be found. A null read fails
         * on !! instead of producing a result without a screen.
         */
        override fun createFromParcel(parcel: Parcel) = ShoppingListsFragmentResult(
            requestingScreen = parcel.readParcelable<AddToShoppingListsRequestingScreen>(
                ShoppingListsFragmentResult::class.java.classLoader
            )!!,
            listsModified = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<ShoppingListsFragmentResult?>(size)
    }
}
