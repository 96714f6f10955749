/*
 * Forwards each key and result pair, unchanged, to the wrapped listener once.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

internal class ResultListenerForwarderTwo(private val listener: (String, Any) -> Unit) :
    (String, Any) -> Unit {

    override fun invoke(key: String, result: Any) {
        listener(key, result)
    }
}
