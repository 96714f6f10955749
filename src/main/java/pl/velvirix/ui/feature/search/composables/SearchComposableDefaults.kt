/*
 * Declares an empty singleton object with no members or values.
 */
package pl.velvirix.ui.feature.search.composables

object SearchComposableDefaults
