package app.bubble

/**
 * Represents the position of a chat bubble
 */
data class ChatBubblePosition(val x: Int, val y: Int)
