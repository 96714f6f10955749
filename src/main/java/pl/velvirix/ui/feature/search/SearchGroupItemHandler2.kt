/*
 * Holds a lambda that accepts a SearchGroupItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.SearchGroupItem

private val SearchGroupItemHandler2 = { _: SearchGroupItem -> }
