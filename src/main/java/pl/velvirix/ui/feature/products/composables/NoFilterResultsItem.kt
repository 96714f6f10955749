/*
 * A field-free singleton marker; as a data object its toString is its name, and every reference is
 * the same instance.
 */
package pl.velvirix.ui.feature.products.composables

data object NoFilterResultsItem
