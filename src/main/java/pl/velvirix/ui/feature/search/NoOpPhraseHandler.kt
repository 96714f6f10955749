/*
 * A stateless PhraseItem handler that ignores every item it receives.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.PhraseItem

internal data object NoOpPhraseHandler : (PhraseItem) -> Unit {
    override fun invoke(it: PhraseItem) = Unit
}
