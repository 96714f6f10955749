/*
 * Display data for AccountDetails, where only phoneNumber may be null.
 */
package pl.velvirix.feature.profile.profile_details.composables

data class AccountDetailsItem(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String?,
)
