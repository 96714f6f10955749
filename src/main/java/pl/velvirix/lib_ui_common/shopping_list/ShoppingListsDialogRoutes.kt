/*
 * Defines the dialog destinations for the shopping-list features as a sealed hierarchy that is
 * both kotlinx Serializable and Android Parcelable. Each subclass implements Parcelable by hand:
 * writeToParcel writes its fields in a fixed order, and its CREATOR reads them back in that same
 * order. Nested values are written in one of two styles. writeParcelable stores a class header
 * that readParcelable resolves with a class loader, while a direct writeToParcel call stores bare
 * fields that only that type's own CREATOR can read. Singleton routes write one placeholder int,
 * and their creator reads it and returns the same object.
 */
package pl.velvirix.lib_ui_common.shopping_list

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen

/**
 * Subclasses implement both Serializable and Parcelable, so a new route needs a serializer
 * annotation and also a matching writeToParcel and CREATOR pair.
 */
@Serializable
sealed class ShoppingListsDialogRoutes : BatchEventsMarker, Parcelable {
    @Serializable
    data class AddList(
        val requestingScreen: AddShoppingListRequestingScreen,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddList> = object : Parcelable.Creator<AddList> {
                override fun createFromParcel(parcel: Parcel) = AddList(
                    parcel.readParcelable(AddList::class.java.classLoader)!!,
                )

                // Required by the Parcelable.Creator contract for reading typed arrays, and its
                // slots start out null.
                override fun newArray(size: Int) = arrayOfNulls<AddList>(size)
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the screen together with its class name, which is why the creator reads it
            // with readParcelable and not a specific CREATOR.
            out.writeParcelable(requestingScreen, flags)
        }
    }

    @Serializable
    data class AddToLists(
        val requestingScreen: AddToShoppingListsRequestingScreen,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddToLists> = object : Parcelable.Creator<AddToLists> {
                override fun createFromParcel(parcel: Parcel) = AddToLists(
                    parcel.readParcelable(AddToLists::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<AddToLists>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(requestingScreen, flags)
        }
    }

    @Serializable
    data class Duplicate(
        val shoppingListMenuData: ShoppingListMenuData,
        val requestingScreen: ShoppingListDuplicateRequestingScreen,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Duplicate> = object : Parcelable.Creator<Duplicate> {
                override fun createFromParcel(parcel: Parcel): Duplicate = Duplicate(
                    ShoppingListMenuData.CREATOR.createFromParcel(parcel),
                    ShoppingListDuplicateRequestingScreen.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<Duplicate>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shoppingListMenuData.writeToParcel(out, flags)
            requestingScreen.writeToParcel(out, flags)
        }
    }

    @Serializable
    object HowToUse : ShoppingListsDialogRoutes() {
        @JvmField
        val CREATOR: Parcelable.Creator<HowToUse> = object : Parcelable.Creator<HowToUse> {
            override fun createFromParcel(parcel: Parcel): HowToUse {
                parcel.readInt()
                return HowToUse
            }

            override fun newArray(size: Int) = arrayOfNulls<HowToUse>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int of filler so that the singleton takes up a slot that the creator
            // reads back.
            out.writeInt(1)
        }
    }

    @Serializable
    data class ItemMenu(
        val shoppingListData: ShoppingListData,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemMenu> = object : Parcelable.Creator<ItemMenu> {
                override fun createFromParcel(parcel: Parcel) = ItemMenu(
                    parcelableCreator<ShoppingListData>().createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<ItemMenu>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shoppingListData.writeToParcel(out, flags)
        }
    }

    @Serializable
    data class ListMenu(
        val shoppingListMenuData: ShoppingListMenuData,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListMenu> = object : Parcelable.Creator<ListMenu> {
                override fun createFromParcel(parcel: Parcel) = ListMenu(
                    ShoppingListMenuData.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<ListMenu>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shoppingListMenuData.writeToParcel(out, flags)
        }
    }

    @Serializable
    data class ListsMenu(
        val shoppingListsOption: DeferrableString,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListsMenu> = object : Parcelable.Creator<ListsMenu> {
                override fun createFromParcel(parcel: Parcel) = ListsMenu(
                    parcel.readParcelable(ListsMenu::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ListsMenu>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(shoppingListsOption, flags)
        }
    }

    @Serializable
    object Options : ShoppingListsDialogRoutes() {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = object : Parcelable.Creator<Options> {
            override fun createFromParcel(parcel: Parcel): Options {
                parcel.readInt()
                return Options
            }

            override fun newArray(size: Int) = arrayOfNulls<Options>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Serializable
    data class Rename(
        val shoppingListMenuData: ShoppingListMenuData,
        val requestingScreen: ShoppingListRenameRequestingScreen,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Rename> = object : Parcelable.Creator<Rename> {
                override fun createFromParcel(parcel: Parcel): Rename = Rename(
                    ShoppingListMenuData.CREATOR.createFromParcel(parcel),
                    ShoppingListRenameRequestingScreen.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<Rename>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shoppingListMenuData.writeToParcel(out, flags)
            requestingScreen.writeToParcel(out, flags)
        }
    }

    @Serializable
    data class SortList(
        val shoppingListMenuData: ShoppingListMenuData,
    ) : ShoppingListsDialogRoutes() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortList> = object : Parcelable.Creator<SortList> {
                override fun createFromParcel(parcel: Parcel) = SortList(
                    ShoppingListMenuData.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<SortList>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shoppingListMenuData.writeToParcel(out, flags)
        }
    }

    @Serializable
    object SortLists : ShoppingListsDialogRoutes() {
        @JvmField
        val CREATOR: Parcelable.Creator<SortLists> = object : Parcelable.Creator<SortLists> {
            override fun createFromParcel(parcel: Parcel): SortLists {
                parcel.readInt()
                return SortLists
            }

            override fun newArray(size: Int) = arrayOfNulls<SortLists>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
