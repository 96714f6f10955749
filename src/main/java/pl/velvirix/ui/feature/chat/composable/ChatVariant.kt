/*
 * Lists the two chat variants. ChatVariantItem pairs one with its display content.
 */
package pl.velvirix.ui.feature.chat.composable

enum class ChatVariant {
    XKOM,
    CONSULTANT
}
