package pl.velvirix.ui.feature.chat.screens

import java.net.URL

import app.display.PriceFormatter

import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

internal fun Product.toProductItem(
    productStringProvider: ProductStringProvider,
    priceFormatter: PriceFormatter
) = ChatProductChooseItem(
    productId = id,
    photo = mainPhoto?.thumbnailUrl?.let(::URL),
    name = productStringProvider.formatFullProductName(
        producer.id,
        producer.name ?: "",
        name
    ).toDeferrableString(),
    rate = commentsRatingFivePoints.toFloat(),
    rateCount = commentsCount,
    description = featureSummary?.take(4) ?: emptyList(),
    price = priceFormatter.formatPriceInfo(
        price = priceInfo.price,
        discountedPrice = priceInfo.discountedPrice
    ),
    isSelected = false
)
