/*
 * Carries the two query strings that the corrected-search banner displays.
 */
package pl.velvirix.ui.feature.products.composables

data class SearchResultsCorrectedItem(
    val correctedQuery: String,
    val originalQuery: String,
)
