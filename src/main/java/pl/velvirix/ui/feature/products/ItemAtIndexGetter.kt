/*
 * Looks up the element at an index and returns what content gives for both.
 */
package pl.velvirix.ui.feature.products

class ItemAtIndexGetter(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = content.invoke(index, items[index])
}
