package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Shares its target name with the other clearCommand references. Only the owner class,
 * ShoppingListRenameViewModel, tells them apart.
 */
internal class ShoppingListRenameClearCommandRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListRenameViewModel::class.java,
    "clearCommand",
    "clearCommand()V",
    0
), Function0<Unit> {
    override fun invoke() {
        this.clearCommand()
    }

    internal fun clearCommand() {
        (this.receiver as ShoppingListRenameViewModel).clearCommand()
    }

}
