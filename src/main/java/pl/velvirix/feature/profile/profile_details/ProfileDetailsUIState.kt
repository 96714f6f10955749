/*
 * Immutable screen state holding list items, an optional message and an optional command; `empty`
 * supplies a blank starting value.
 */
package pl.velvirix.feature.profile.profile_details

import pl.velvirix.lib_ui_common.UIMessage

data class ProfileDetailsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ProfileDetailsViewModel.ProfileDetailsCommand?,
) {
    companion object UiStateCompanion {
        val empty = ProfileDetailsUIState(emptyList(), null, null)
    }
}
