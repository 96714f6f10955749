/*
 * Holds a single boolean flag, typing, with data class equality and copy.
 */
package pl.velvirix.ui.feature.chat.composable

data class ChatIndicatorsItem(
    val typing: Boolean
)
