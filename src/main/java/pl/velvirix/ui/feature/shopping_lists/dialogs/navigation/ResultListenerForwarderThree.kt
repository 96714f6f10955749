/*
 * Calls the wrapped listener with each key and result exactly as received.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

internal class ResultListenerForwarderThree(private val listener: (String, Any) -> Unit) :
    (String, Any) -> Unit {

    override fun invoke(key: String, result: Any) {
        listener(key, result)
    }
}
