/*
 * Wraps its arguments into a SummaryUIState field for field.
 */
package pl.velvirix.ui.feature.checkout.summary

import app.footer.FooterState
import pl.velvirix.lib_ui_common.UIMessage

internal class UiStateBuilder {
    suspend operator fun invoke(
        items: List<Any>,
        footerState: FooterState,
        uiMessage: UIMessage?,
        command: SummaryViewModel.NavigationEvent?,
        isLoadingData: Boolean
    ): SummaryUIState {
        // isLoadingData becomes the loading flag; nothing else is transformed or checked.
        return SummaryUIState(
            items = items,
            footerState = footerState,
            uiMessage = uiMessage,
            command = command,
            loading = isLoadingData
        )
    }
}
