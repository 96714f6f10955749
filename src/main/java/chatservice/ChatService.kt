package chatservice

import pl.velvirix.manager.ChatManager

/**
 * The chat presentation layer's handle on the app's one chat connection; the module registers it
 * as a single, so everything that injects it shares the same ChatManager.
 */
class ChatService(val chatManager: ChatManager)
