/*
 * Fetches items[index] and returns content(index, item); an out-of-range index throws before
 * content runs.
 */
package pl.velvirix.feature.start

class IndexedItemAccessor(
    private val content: (Int, Any) -> Any,
    private val items: List<Any>,
) {
    operator fun invoke(index: Int): Any {
        val item = items[index]
        return content(index, item)
    }
}
