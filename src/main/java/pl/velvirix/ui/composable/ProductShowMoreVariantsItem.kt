/*
 * Holds a single count of hidden variants as an immutable value.
 */
package pl.velvirix.ui.composable

internal data class ProductShowMoreVariantsItem(val hiddenVariantsCount: Int)
