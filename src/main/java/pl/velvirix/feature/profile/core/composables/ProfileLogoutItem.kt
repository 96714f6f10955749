/*
 * Wraps an optional tag of any type that defaults to null.
 */
package pl.velvirix.feature.profile.core.composables

internal data class ProfileLogoutItem(
    val tag: Any? = null,
)
