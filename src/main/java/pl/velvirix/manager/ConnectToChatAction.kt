package pl.velvirix.manager

/**
 * Callable as a function through operator invoke; delegates entirely to connectToChat.
 */
internal class ConnectToChatAction(
    private val manager: ChatManager
) {
    suspend operator fun invoke() {
        manager.connectToChat()
    }
}
