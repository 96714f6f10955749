/*
 * Maps an index to block applied to that list element; an index outside the list throws.
 */
package pl.velvirix.ui.feature.shopping_lists.list

class ItemAtIndexLambda(
    private val block: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return block(list[index])
    }
}
