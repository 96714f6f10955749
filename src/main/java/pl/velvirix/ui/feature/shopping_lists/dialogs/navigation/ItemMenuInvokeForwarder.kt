/*
 * Wraps a Function0 so that each call runs the wrapped callback exactly once, with no state or
 * checks added.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ItemMenuInvokeForwarder(
    private val forward: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.forwardInvoke()
    }

    internal fun forwardInvoke() {
        this.forward.invoke()
    }

}
