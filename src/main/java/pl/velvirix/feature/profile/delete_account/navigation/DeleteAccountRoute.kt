/*
 * Serializable route object with no arguments that identifies the delete-account destination.
 */
package pl.velvirix.feature.profile.delete_account.navigation

import kotlinx.serialization.Serializable

@Serializable
public data object DeleteAccountRoute
