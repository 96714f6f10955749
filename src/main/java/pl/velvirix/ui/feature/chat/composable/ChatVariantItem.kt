package pl.velvirix.ui.feature.chat.composable

import l3.k_2

data class ChatVariantItem(
    val variant: ChatVariant,
    val image: Int,
    val imageSize: k_2,
    val title: String,
    val description: String
)
