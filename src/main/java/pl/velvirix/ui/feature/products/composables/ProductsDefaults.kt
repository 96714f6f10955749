/*
 * Declares an object with no members, values or behavior.
 */
package pl.velvirix.ui.feature.products.composables

object ProductsDefaults
