/*
 * Holds a lambda that accepts an Int index and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

private val foundProductsIndexHandler = { _: Int -> }
