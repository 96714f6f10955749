/*
 * Pairs the hint text a row displays with its search query data.
 */
package pl.velvirix.ui.feature.search.composables

import pl.velvirix.ui.feature.search.SearchViewModel

data class PhraseItem(
    val hint: String,
    val queryData: SearchViewModel.SearchHintQueryData
)
