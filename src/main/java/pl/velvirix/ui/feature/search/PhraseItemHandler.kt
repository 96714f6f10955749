/*
 * Holds a lambda that accepts a PhraseItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.PhraseItem

private val PhraseItemHandler = { _: PhraseItem -> }
