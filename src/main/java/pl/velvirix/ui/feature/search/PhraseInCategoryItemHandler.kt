/*
 * Holds a lambda that accepts a PhraseInCategoryItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.PhraseInCategoryItem

private val PhraseInCategoryItemHandler = { _: PhraseInCategoryItem -> }
