/*
 * Holds a lambda that accepts a SearchHistoryItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.SearchHistoryItem

private val SearchHistoryItemHandler1 = { _: SearchHistoryItem -> }
