/*
 * Holds an empty lambda that does nothing when it is invoked.
 */
package pl.velvirix.ui.feature.search

private val noop3: () -> Unit = {}
