/*
 * Declares an empty singleton object with no members or state.
 */
package pl.velvirix.ui.feature.comparator.composables

object ComparatorObject
