/*
 * Relays a String key and a String result to the wrapped Function2 in the same order; unlike the
 * Any-typed forwarders, both arguments here are strings.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class StringResultForwarder(
    private val forward: Function2<String, String, Unit>
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        this.forwardStringResult(p1, p2)
    }

    internal fun forwardStringResult(key: String, result: String) {
        this.forward.invoke(key, result)
    }

}
