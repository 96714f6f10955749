/*
 * Holds the two flags the trusted advisor screen is drawn from, with DEFAULT as the all-false
 * starting value.
 */
package pl.velvirix.ui.feature.chat.trusted_advisor

internal data class TrustedAdvisorUIState(
    val questionnaireAnswered: Boolean,
    val loading: Boolean,
) {
    companion object {
        val DEFAULT = TrustedAdvisorUIState(
            questionnaireAnswered = false,
            loading = false,
        )
    }
}
