/*
 * Returns null for any item, giving all search group rows one shared content type.
 */
package pl.velvirix.ui.feature.search

internal data object SearchResultsTypeKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
