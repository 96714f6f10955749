/*
 * A zero-argument function that, when invoked, calls the wrapped Function0 once and adds nothing
 * of its own.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class InvokeForwarderB(
    private val forward: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.forwardInvoke()
    }

    internal fun forwardInvoke() {
        this.forward.invoke()
    }

}
