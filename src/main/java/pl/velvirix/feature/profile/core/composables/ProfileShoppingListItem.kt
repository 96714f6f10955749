/*
 * Holds display data for one shopping list, with an optional untyped tag.
 */
package pl.velvirix.feature.profile.core.composables

data class ProfileShoppingListItem(
    val id: String,
    val title: String,
    val productPhotoUrls: List<String>,
    val isEmpty: Boolean,
    val tag: Any? = null,
)
