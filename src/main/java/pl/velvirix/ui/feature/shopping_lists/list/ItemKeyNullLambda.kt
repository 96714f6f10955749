/*
 * Returns null for every item, whatever its value or type.
 */
package pl.velvirix.ui.feature.shopping_lists.list

object ItemKeyNullLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
