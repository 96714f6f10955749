/*
 * Holds a variant's display content: an Int image, its size, a title and a description.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.unit.DpSize

data class ChatVariantItem(
    val variant: ChatVariant,
    val image: Int,
    val imageSize: DpSize,
    val title: String,
    val description: String
)
