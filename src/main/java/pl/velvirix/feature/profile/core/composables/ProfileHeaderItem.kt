/*
 * Carries the user name that ProfileHeader shows as its bold title line.
 */
package pl.velvirix.feature.profile.core.composables

internal data class ProfileHeaderItem(
    val userName: String,
)
