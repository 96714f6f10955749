/*
 * Holds the delete-account screen state: a loading flag, an optional message and an optional
 * DeleteAccountViewModel command.
 */
package pl.velvirix.feature.profile.delete_account

import pl.velvirix.lib_ui_common.UIMessage

data class DeleteAccountUIState(
	val loading: Boolean,
	val uiMessage: UIMessage?,
	val command: DeleteAccountViewModel.DeleteAccountState?,
) {
	companion object {
		/**
		 * Not loading, with no message and no command.
		 */
		val EMPTY = DeleteAccountUIState(
			loading = false,
			uiMessage = null,
			command = null,
		)
	}
}
