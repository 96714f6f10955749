package chat

import kotlinx.coroutines.flow.Flow

/**
 * Exposes the chat version chosen by remote configuration; null until it is fetched.
 */
interface ChatController {
    val remoteConfigFlow: Flow<String?>
}
