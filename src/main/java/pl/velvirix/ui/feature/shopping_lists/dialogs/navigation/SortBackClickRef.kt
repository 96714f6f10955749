/*
 * Bound zero-argument callback recorded as a reference to
 * ShoppingListsSortViewModel.dismissDialog; invoke, through onBackClick, casts the stored receiver
 * and calls dismissDialog on it.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortViewModel

internal class SortBackClickRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListsSortViewModel::class.java,
    "dismissDialog",
    "dismissDialog()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.onBackClick()
    }

    internal fun onBackClick() {
        (this.receiver as ShoppingListsSortViewModel).dismissDialog()
    }

}
