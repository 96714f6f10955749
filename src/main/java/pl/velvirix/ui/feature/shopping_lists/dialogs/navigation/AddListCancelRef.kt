/*
 * A zero-argument callback bound to a receiver: invoke calls onCancel on that receiver as an
 * AddShoppingListViewModel.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListCancelRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    AddShoppingListViewModel::class.java,
    "onCancel",
    "onCancel()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.cancel()
    }

    /**
     * The cast runs on every call, not in the constructor, so a null or wrongly typed receiver
     * throws only when the callback runs.
     */
    internal fun cancel() {
        (this.receiver as AddShoppingListViewModel).onCancel()
    }

}
