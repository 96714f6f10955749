/*
 * Holds the force-logout screen state: a loading flag and an optional UI message, null when none.
 */
package pl.velvirix.feature.profile.force_logout

import pl.velvirix.lib_ui_common.UIMessage

data class ForceLogoutUIState(
    val loading: Boolean,
    val uiMessage: UIMessage?,
) {
    companion object {
        val emptyState = ForceLogoutUIState(
            loading = false,
            uiMessage = null,
        )
    }
}
