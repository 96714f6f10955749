package pl.velvirix.lib_ui_common.shopping_list.requesting_screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The screen that opened the add-list dialog, with the products the new list starts with: the one
 * product id of a product screen, the items of a shopping list, or none for the list screens.
 */
@Serializable
sealed class AddShoppingListRequestingScreen : Parcelable {
    @Serializable
    @Parcelize
    data class Comparator(val id: String) : AddShoppingListRequestingScreen()

    @Serializable
    @Parcelize
    data class Product(val id: String) : AddShoppingListRequestingScreen()

    @Serializable
    @Parcelize
    data class Products(val id: String) : AddShoppingListRequestingScreen()

    @Serializable
    @Parcelize
    data class EvdaLia(val id: String) : AddShoppingListRequestingScreen()

    /**
     * itemsIdsMap maps a product id to its count on the list.
     */
    @Serializable
    @Parcelize
    data class ShoppingList(
        val id: String,
        val itemsIdsMap: Map<String, Int>,
    ) : AddShoppingListRequestingScreen()

    @Serializable
    @Parcelize
    data object ShoppingLists : AddShoppingListRequestingScreen()

    @Serializable
    @Parcelize
    data object ShoppingListsMenu : AddShoppingListRequestingScreen()
}
