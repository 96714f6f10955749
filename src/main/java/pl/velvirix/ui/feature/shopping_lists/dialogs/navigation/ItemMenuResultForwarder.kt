/*
 * Relays each key and result pair to the wrapped two-argument function, in order and unchanged,
 * without storing anything between calls.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ItemMenuResultForwarder(
    private val forward: Function2<String, Any, Unit>
) : Lambda<Unit>(2), Function2<String, Any, Unit> {
    override fun invoke(p1: String, p2: Any) {
        this.forwardResult(p1, p2)
    }

    internal fun forwardResult(key: String, result: Any) {
        this.forward.invoke(key, result)
    }

}
