/*
 * Holds an empty lambda, its type inferred as () -> Unit, doing nothing.
 */
package pl.velvirix.ui.feature.search

private val noop5 = {}
