/*
 * Declares an empty singleton object with no members in this package.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

object AdditionComposables
