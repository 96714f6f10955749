/*
 * Immutable screen state: consent texts, an optional pending effect and message, and a loading
 * flag.
 */
package pl.velvirix.ui.feature.box.matched_offers

import pl.velvirix.lib_ui_common.UIMessage

data class MatchedOffersUIState(
    val consentTitle: String,
    val consentDescription: String,
    val command: MatchedOffersViewModel.MatchedOffersEffect?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * One shared instance, so every empty() call returns this same object.
         */
        private val EMPTY = MatchedOffersUIState("", "", null, null, false)
        fun empty(): MatchedOffersUIState = EMPTY
    }
}
