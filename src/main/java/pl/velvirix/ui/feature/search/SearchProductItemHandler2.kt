/*
 * Holds a lambda that accepts a SearchProductItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.SearchProductItem

private val SearchProductItemHandler2 = { _: SearchProductItem -> }
