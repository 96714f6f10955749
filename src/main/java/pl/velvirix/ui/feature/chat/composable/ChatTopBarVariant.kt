package pl.velvirix.ui.feature.chat.composable

/**
 * Defines the variant of the top bar to display in the chat screen.
 */
enum class ChatTopBarVariant {
    Root,
    Child
}
