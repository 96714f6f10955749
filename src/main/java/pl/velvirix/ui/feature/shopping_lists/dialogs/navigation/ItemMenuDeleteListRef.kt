package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu.ShoppingListsItemMenuViewModel

/**
 * The name and signature strings must match confirmDelete exactly. Reference equality compares
 * them along with owner and receiver.
 */
internal class ItemMenuDeleteListRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListsItemMenuViewModel::class.java,
    "confirmDelete",
    "confirmDelete()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.onDeleteList()
    }

    internal fun onDeleteList() {
        (this.receiver as ShoppingListsItemMenuViewModel).confirmDelete()
    }

}
