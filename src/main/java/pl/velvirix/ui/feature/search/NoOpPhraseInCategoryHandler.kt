/*
 * A stateless PhraseInCategoryItem handler that discards each item passed to it.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.PhraseInCategoryItem

internal data object NoOpPhraseInCategoryHandler : (PhraseInCategoryItem) -> Unit {
    override fun invoke(it: PhraseInCategoryItem) = Unit
}
