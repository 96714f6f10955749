/*
 * Describes one shopping list as a value that kotlinx.serialization can serialize and that can
 * also go into an Android Bundle as a Parcelable.
 */
package pl.velvirix.lib_ui_common.shopping_list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ShoppingListData(
    val shoppingListId: String,
    val shoppingListTitle: String,
    val shoppingListWebUrl: String,
    val containsProducts: Boolean
): Parcelable
