/*
 * Immutable data for one selectable product entry: its id, optional photo, rating with count,
 * description lines, price and a selection flag.
 */
package pl.velvirix.ui.feature.chat.composable

import java.net.URL

import pl.velvirix.lib_ui_common.DeferrableString

data class ChatProductChooseItem(
    val productId: String,
    val photo: URL?,
    val name: DeferrableString,
    val rate: Float,
    val rateCount: Int,
    val description: List<String>,
    val price: DeferrableString,
    val isSelected: Boolean,
)
