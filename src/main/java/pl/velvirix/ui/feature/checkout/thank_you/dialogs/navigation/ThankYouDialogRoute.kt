/*
 * Serializable singleton key that identifies the thank-you bottom-sheet destination in type-safe
 * navigation.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs.navigation

import kotlinx.serialization.Serializable

@Serializable internal data object ThankYouDialogRoute
