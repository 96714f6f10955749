package pl.velvirix.manager

/**
 * Callable as a function through invoke; delegates entirely to fetchMessageHistory.
 */
internal class FetchHistoryAction(
    private val manager: ChatManager
) {
    suspend operator fun invoke() {
        manager.fetchMessageHistory()
    }
}
