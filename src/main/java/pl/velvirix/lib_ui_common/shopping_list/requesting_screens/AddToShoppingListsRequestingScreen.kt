package pl.velvirix.lib_ui_common.shopping_list.requesting_screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The screen that opened the add-to-lists dialog, with what it adds: the one product id of a
 * product screen, or the items of a shopping list.
 */
@Serializable
sealed class AddToShoppingListsRequestingScreen : Parcelable {
    @Serializable
    @Parcelize
    data class Comparator(val id: String) : AddToShoppingListsRequestingScreen()

    @Serializable
    @Parcelize
    data class Product(val id: String) : AddToShoppingListsRequestingScreen()

    @Serializable
    @Parcelize
    data class Products(val id: String) : AddToShoppingListsRequestingScreen()

    @Serializable
    @Parcelize
    data class EvdaLia(val id: String) : AddToShoppingListsRequestingScreen()

    /**
     * itemsIdsMap maps a product id to its count on the list.
     */
    @Serializable
    @Parcelize
    data class ShoppingList(
        val shoppingListId: String,
        val itemsIdsMap: Map<String, Int>,
    ) : AddToShoppingListsRequestingScreen()
}
