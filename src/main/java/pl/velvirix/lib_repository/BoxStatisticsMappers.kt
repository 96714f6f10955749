package pl.velvirix.lib_repository

import pl.velvirix.lib_service.model.BestDiscountItemResponse
import pl.velvirix.lib_service.model.BoxStatisticsResponse

fun BestDiscountItemResponse.toBestDiscountItem(): BoxRepository.BoxBestDiscountItem {
    // The thumbnail is preferred and the full image is the fallback. The result is null when
    // photoObject is absent or has neither URL.
    val potentialImageUrl = photoObject?.thumbnailUrl ?: photoObject?.url
    return BoxRepository.BoxBestDiscountItem(
        identifier = identifier,
        name = displayName,
        priceValueAmount = boxPriceAmount,
        priceValue = catalogPriceAmount,
        discountValue = promotionGainValue,
        rarity = boxRarityValue,
        jackpotTime = rolledDateTime,
        imageUrl = potentialImageUrl,
        nicknameValue = customerNameText,
        omnibusPriceAmount = omnibusPriceValue
    )
}

/**
 * bestDiscountItem is null when the response has no item; the counts and sum are copied unchanged.
 */
fun BoxStatisticsResponse.toBoxStatistics(): BoxRepository.BoxStatistics =
    BoxRepository.BoxStatistics(
        bestDiscountItem = bestDiscountItemResponseValue?.toBestDiscountItem(),
        rollingCustomersCount = rollingCustomersCountValue,
        rolledLegendaryBoxItemsCount = rolledLegendaryBoxItemsCountValue,
        totalDiscountsSum = totalDiscountsSumValue
    )
