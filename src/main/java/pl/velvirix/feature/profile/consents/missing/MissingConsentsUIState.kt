/*
 * Holds the missing-consents screen state: expandable consent items, an optional message and an
 * optional one-off effect, with an empty starting value in EMPTY.
 */
package pl.velvirix.feature.profile.consents.missing

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.consent.ExpandableConsentItem

internal data class MissingConsentsUiState(
    val consents: List<ExpandableConsentItem>,
    val uiMessage: UIMessage?,
    val command: MissingConsentsViewModel.Effect?,
) {
    companion object {
        val EMPTY = MissingConsentsUiState(
            consents = emptyList(),
            uiMessage = null,
            command = null,
        )
    }
}
