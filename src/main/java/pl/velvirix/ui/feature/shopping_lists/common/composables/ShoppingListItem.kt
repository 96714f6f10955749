/*
 * Display data for one shopping list entry: title, change time, product photos, price, web link,
 * emptiness and an optional tag.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import java.time.Instant
import pl.velvirix.lib_ui_common.DeferrableString

data class ShoppingListItem(
    val id: String,
    val title: String,
    val lastChangeDate: Instant,
    val productPhotoUrls: List<String>,
    val totalPrice: DeferrableString,
    val webUrl: String,
    val isEmpty: Boolean,
    val tag: Any? = null
)
