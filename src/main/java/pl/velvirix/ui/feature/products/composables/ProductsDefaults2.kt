/*
 * Declares an empty internal object with no members, visible only within this module.
 */
package pl.velvirix.ui.feature.products.composables

internal object ProductsDefaults2
