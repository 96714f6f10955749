/*
 * Passes each key and result pair unchanged to the wrapped two-argument listener.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

internal class ResultListenerForwarder(private val listener: (String, Any) -> Unit) :
    (String, Any) -> Unit {

    override fun invoke(key: String, result: Any) {
        listener(key, result)
    }
}
