/*
 * Argument-free, serializable route key for the account-connected bottom sheet destination.
 */
package pl.velvirix.ui.feature.login.account_connected.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AccountConnectedRoute
