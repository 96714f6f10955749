/*
 * Content-type function that returns null for every item, so all rows share one type.
 */
package pl.velvirix.ui.feature.search

internal data object SearchPageItemTypeKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
