package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Zero-argument callback for onConfirm. A receiver of the wrong type fails only when invoked, not
 * when constructed.
 */
internal class ShoppingListRenameConfirmRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListRenameViewModel::class.java,
    "onConfirm",
    "onConfirm()V",
    0
), Function0<Unit> {
    override fun invoke() {
        this.confirm()
    }

    internal fun confirm() {
        (this.receiver as ShoppingListRenameViewModel).onConfirm()
    }

}
