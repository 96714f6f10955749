/*
 * An immutable snapshot of the profile screen: rows to show, an optional message, an optional
 * dialog command and a loading flag. EMPTY holds no rows, no message, no command and loading
 * false.
 */
package pl.velvirix.feature.profile.core

import pl.velvirix.lib_ui_common.UIMessage

internal data class ProfileUiState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ProfileViewModel.DialogState?,
    val loading: Boolean,
) {
    companion object {
        val EMPTY = ProfileUiState(items = emptyList(), uiMessage = null, command = null, loading = false)
    }

    override fun toString(): String {
        return "ProfileUiState(items=" + this.items + ", uiMessage=" + this.uiMessage + ", command=" + this.command + ", loading=" + this.loading + ")"
    }
}
