/*
 * Hands each key and result unchanged to the wrapped listener, adding no checks.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

internal class ResultListenerForwarderFour(private val listener: (String, Any) -> Unit) :
    (String, Any) -> Unit {

    override fun invoke(key: String, result: Any) {
        listener(key, result)
    }
}
