/*
 * Pairs a list of shopping list entries with an integer product count.
 */
package pl.velvirix.feature.profile.core.composables

data class ProfileShoppingListsItem(
    val productCount: Int,
    val shoppingLists: List<ProfileShoppingListItem>,
)
