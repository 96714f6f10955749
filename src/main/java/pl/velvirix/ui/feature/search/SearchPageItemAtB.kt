/*
 * Applies handler to the list entry at the given index; out-of-range indices throw.
 */
package pl.velvirix.ui.feature.search

internal class SearchPageItemAtB(
    private val handler: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = handler(items[index])
}
