/*
 * Marker object for an empty checkout section; it carries no data.
 */
package pl.velvirix.ui.feature.checkout.composables

object EmptyCheckoutSection
