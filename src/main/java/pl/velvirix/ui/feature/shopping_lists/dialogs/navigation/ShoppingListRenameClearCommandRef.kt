/*
 * Bound zero-argument callback built on FunctionReferenceImpl with arity 0, owner
 * ShoppingListRenameViewModel and the JVM signature of clearPendingAction.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Clears the pending command of ShoppingListRenameViewModel through its clearPendingAction.
 */
internal class ShoppingListRenameClearCommandRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListRenameViewModel::class.java,
    "clearPendingAction",
    "clearPendingAction()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.clearCommand()
    }

    /**
     * Casts the stored receiver on each call, so a receiver that is null or not a
     * ShoppingListRenameViewModel makes this throw.
     */
    internal fun clearCommand() {
        (this.receiver as ShoppingListRenameViewModel).clearPendingAction()
    }

}
