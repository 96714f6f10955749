/*
 * Bound zero-argument callback: each invoke casts the stored receiver to
 * ShoppingListsSortViewModel and calls applySort once.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortViewModel

internal class SortMenuButtonClickRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListsSortViewModel::class.java,
    "applySort",
    "applySort()V",
    0
), Function0<Any?> {
    /**
     * Function0 entry point that only delegates, so changing the target means editing
     * onMenuButtonClick and the constructor strings together.
     */
    override fun invoke() {
        this.onMenuButtonClick()
    }

    internal fun onMenuButtonClick() {
        (this.receiver as ShoppingListsSortViewModel).applySort()
    }

}
