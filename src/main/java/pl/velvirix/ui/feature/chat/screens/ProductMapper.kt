/*
 * Maps a service Product to the chat choice item that both share screens display.
 */
package pl.velvirix.ui.feature.chat.screens

import java.net.URL

import app.display.PriceFormatter

import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

internal fun Product.toProductItem(
    productStringProvider: ProducerNameFormatter,
    priceFormatter: PriceFormatter
) = ChatProductChooseItem(
    productId = id,
    photo = mainPhoto?.thumbnailUrl?.let(::URL),
    name = productStringProvider.formatFullProductName(
        producer.id,
        producer.name ?: "",
        name
    ).toDeferrableString(),
    rate = commentsRating.toFloat(),
    rateCount = commentsCount,
    description = featureSummary?.take(4) ?: emptyList(),
    price = priceFormatter.formatPrice(
        price = priceInfo.price,
        isPriceVisible = priceInfo.isPriceVisible
    ),
    isSelected = false
)
