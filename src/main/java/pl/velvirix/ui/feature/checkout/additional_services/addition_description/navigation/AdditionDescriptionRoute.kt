/*
 * Serializable navigation route carrying the id of the addition to describe.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AdditionDescriptionRoute(val additionId: String)
