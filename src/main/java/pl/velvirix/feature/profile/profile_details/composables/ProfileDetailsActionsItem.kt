/*
 * Holds one untyped, nullable tag that defaults to null.
 */
package pl.velvirix.feature.profile.profile_details.composables

data class ProfileDetailsActionsItem(
    val tag: Any? = null
)
