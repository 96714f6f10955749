/*
 * Bound zero-argument callback that calls clearCommand on its receiver as a
 * ShoppingListsHowToUseViewModel.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseViewModel

internal class ShoppingListsHowToUseClearCommandRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListsHowToUseViewModel::class.java,
    "clearCommand",
    "clearCommand()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.clearCommand()
    }

    /**
     * Shares its name with the target method; the cast sends the call to the view model rather
     * than back into this method.
     */
    internal fun clearCommand() {
        (this.receiver as ShoppingListsHowToUseViewModel).clearCommand()
    }

}
