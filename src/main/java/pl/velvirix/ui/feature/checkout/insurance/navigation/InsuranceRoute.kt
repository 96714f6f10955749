/*
 * Navigation destination with no arguments; as a data object it has exactly one instance.
 */
package pl.velvirix.ui.feature.checkout.insurance.navigation

import kotlinx.serialization.Serializable

@Serializable
data object InsuranceRoute
