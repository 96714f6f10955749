/*
 * Serializable object serving as the remind-password destination's type-safe route.
 */
package pl.velvirix.ui.feature.reminder.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object RemindPasswordRoute
