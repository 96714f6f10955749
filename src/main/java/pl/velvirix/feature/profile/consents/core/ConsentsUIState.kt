/*
 * Holds the consents screen state as one immutable value: consent rows, two visibility flags, an
 * optional message, an optional ConsentsViewModel command and a loading flag.
 */
package pl.velvirix.feature.profile.consents.core

import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_ui_common.UIMessage

 data class ConsentsUIState(
    val consents: List<ConsentItem>,
    val showConsentsInfoHeader: Boolean,
    val showSelectAllConsents: Boolean,
    val uiMessage: UIMessage?,
    val command: ConsentsViewModel.UiEvent?,
    val loading: Boolean
) {
    companion object {
        /**
         * EMPTY is a neutral starting value: no consents, all three flags false and both nullable
         * fields null.
         */
        val EMPTY = ConsentsUIState(
            consents = emptyList(),
            showConsentsInfoHeader = false,
            showSelectAllConsents = false,
            uiMessage = null,
            command = null,
            loading = false
        )
    }
}
