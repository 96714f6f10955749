/*
 * Orders ids by their position in order, so ids absent from it get -1 and sort first.
 */
package pl.velvirix.ui.feature.comparator

class ProductIndexComparator(
    private val order: List<String>,
) : Comparator<String> {
    override fun compare(a: String, b: String) = compareValues(order.indexOf(a), order.indexOf(b))
}
