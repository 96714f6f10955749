/*
 * Pairs a shown-variant count with a maximum height as one value.
 */
package pl.velvirix.ui.composable

internal data class ShowMoreVariantsData(val shownVariantsSize: Int,
                                         val maxHeight: Int)
