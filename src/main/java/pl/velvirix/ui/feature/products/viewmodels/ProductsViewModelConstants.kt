/*
 * Declares an empty class with no members, state or behavior.
 */
package pl.velvirix.ui.feature.products.viewmodels

class ProductsViewModelConstants
