/*
 * A serializable route object with no arguments that names the deleted-account destination.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object AccountDeletedRoute
