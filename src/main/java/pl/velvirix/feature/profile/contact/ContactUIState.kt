package pl.velvirix.feature.profile.contact

import pl.velvirix.lib_ui_common.UIMessage

internal data class ContactUIState(
    val itemsList: List<Any>,
    val uiMessageState: UIMessage?,
    val commandState: ContactViewModel.ContactEffect?,
    val isLoadingState: Boolean,
) {
    companion object {
        fun initial() = ContactUIState(
            itemsList = emptyList(),
            uiMessageState = null,
            commandState = null,
            isLoadingState = false,
        )
    }
}
