/*
 * An empty internal object that holds no members.
 */
package pl.velvirix.feature.product.ask_about_similar.composables

internal object ComposablesConstants
