/*
 * Immutable value holding two flags, addingEnabled and canChangeCategory, compared by value.
 */
package pl.velvirix.ui.feature.comparator.composables

public data class ComparatorAddProductItem(
  public val addingEnabled: Boolean,
  public val canChangeCategory: Boolean,
)
