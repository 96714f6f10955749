/*
 * Helpers for the shopping lists feature that build the "changes saved" notice, either as a
 * UIMessage or as a Snackbar shown at once, pick a comparator for a sort option, and map product
 * headers to menu product items. The functions share no state and can be called in any order.
 */
package pl.velvirix.ui.feature.shopping_lists

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.text.Collator
import pl.velvirix.R
import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.ProductHeaderExtended
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResourceWithDefaults
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData

fun getShoppingListModifiedUiMessage(onActionClick: () -> Unit): UIMessage {
    return R.string.shopping_lists_changes_saved.snackbarFromResourceWithDefaults(
        { onActionClick() },
        resource(R.string.shopping_lists_changed_message_action_button),
    )
}

/**
 * Descending options swap the arguments to compareValues, so for lastUpdate values 5 and 9,
 * LAST_UPDATE_DESC puts 9 before 5 and LAST_UPDATE_ASC puts 5 first.
 */
fun comparatorFor(sortOption: ShoppingListsSortOption): Comparator<CustomerPurchaseListInfo> {
    return when (sortOption) {
        ShoppingListsSortOption.LAST_UPDATE_DESC -> Comparator { o1, o2 -> compareValues(o2.lastUpdate, o1.lastUpdate) }
        ShoppingListsSortOption.LAST_UPDATE_ASC -> Comparator { o1, o2 -> compareValues(o1.lastUpdate, o2.lastUpdate) }
        ShoppingListsSortOption.TOTAL_PRICE_DESC -> Comparator { o1, o2 -> compareValues(o2.totalPrice.grossValue, o1.totalPrice.grossValue) }
        ShoppingListsSortOption.TOTAL_PRICE_ASC -> Comparator { o1, o2 -> compareValues(o1.totalPrice.grossValue, o2.totalPrice.grossValue) }
        ShoppingListsSortOption.NAME -> {
            // Collator follows the default locale's language rules rather than raw character
            // codes, and this one instance serves every comparison made by the returned
            // comparator.
            val collator = Collator.getInstance()
            Comparator { o1, o2 -> collator.compare(o1.name, o2.name) }
        }
    }
}

/**
 * Unlike getShoppingListModifiedUiMessage, this shows the snackbar immediately and returns it;
 * with showAction false it has no button.
 */
fun makeChangesSnackbar(view: View,
                        showAction: Boolean = true,
                        onActionClick: () -> Unit = {}) =
    Snackbar.make(view, R.string.shopping_lists_changes_saved, Snackbar.LENGTH_LONG).also { snack ->
        if (showAction) {
            snack.setAction(R.string.shopping_lists_changed_message_action_button) { onActionClick() }
            snack.setActionTextColor(view.context.getColor(R.color.white))
        }
        snack.show()
    }

fun List<ProductHeaderExtended>.toProductItems(): List<ShoppingListMenuData.ProductItem> =
    map { ShoppingListMenuData.ProductItem(it.id, it.count) }
