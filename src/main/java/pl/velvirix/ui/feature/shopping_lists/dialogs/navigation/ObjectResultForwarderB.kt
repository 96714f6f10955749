/*
 * Two-argument delegating function: invoke sends the String key and the Any result to the stored
 * callback in that order and keeps no state.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ObjectResultForwarderB(
    private val forward: Function2<String, Any, Unit>
) : Lambda<Unit>(2), Function2<String, Any, Unit> {
    override fun invoke(p1: String, p2: Any) {
        this.forwardResult(p1, p2)
    }

    internal fun forwardResult(key: String, result: Any) {
        this.forward.invoke(key, result)
    }

}
