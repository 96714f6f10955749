package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Zero-argument callback for confirmRename. A receiver of the wrong type fails only when invoked, not
 * when constructed.
 */
internal class ShoppingListRenameConfirmRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListRenameViewModel::class.java,
    "confirmRename",
    "confirmRename()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.confirm()
    }

    internal fun confirm() {
        (this.receiver as ShoppingListRenameViewModel).confirmRename()
    }

}
