/*
 * Builds the trusted advisor screen state from the chat repository state and a loading flag, and
 * handles the screen's actions. Both answers mark the chat intro as seen and differ only in which
 * analytics event is logged.
 */
package pl.velvirix.ui.feature.chat.trusted_advisor

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ChatRepository

internal class TrustedAdvisorViewModel(
    val chatRepository: ChatRepository,
    val currentScreenManager: ScreenTracker,
    val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {
    /**
     * Each emission from either source rebuilds the state, and the chatState value is used
     * directly as questionnaireAnswered. DEFAULT is held until the combined flow produces its
     * first value.
     */
    val uiState = Flows.combineLatest(
        chatRepository.chatState,
        isLoading,
    ) { questionnaireAnswered, isLoading ->
        TrustedAdvisorUIState(
            questionnaireAnswered = questionnaireAnswered,
            loading = isLoading,
        )
    }.stateInScope(
        defaultValue = TrustedAdvisorUIState.DEFAULT,
    )

    fun answerYes() {
        analyticsEvents.logChatOpen()
        chatRepository.markChatIntroSeen()
    }

    fun answerNo() {
        analyticsEvents.logModalClose()
        chatRepository.markChatIntroSeen()
    }

    override fun navigateBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onResume() {
        currentScreenManager.showDedicatedAdvisor()
        analyticsEvents.logModalOpen()
    }
}
