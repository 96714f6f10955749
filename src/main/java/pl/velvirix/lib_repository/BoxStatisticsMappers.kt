package pl.velvirix.lib_repository

import pl.velvirix.lib_service.model.BestDiscountItemResponse
import pl.velvirix.lib_service.model.BoxStatisticsResponse

fun BestDiscountItemResponse.toBestDiscountItem(): BoxRepository.BoxBestDiscountItem {
    // The thumbnail is preferred and the full image is the fallback. The result is null when
    // photo is absent or has neither URL.
    val potentialImageUrl = photo?.thumbnailUrl ?: photo?.url
    return BoxRepository.BoxBestDiscountItem(
        id = id,
        productDisplayName = productDisplayName,
        boxPrice = boxPrice,
        catalogPrice = catalogPrice,
        promotionGain = promotionGain,
        boxRarity = boxRarity,
        rolledDate = rolledDate,
        photoUrl = potentialImageUrl,
        customerName = customerName,
        omnibusPrice = omnibusPrice
    )
}

/**
 * bestDiscountItem is null when the response has no item; the counts and sum are copied unchanged.
 */
fun BoxStatisticsResponse.toBoxStatistics(): BoxRepository.BoxStatistics =
    BoxRepository.BoxStatistics(
        boxBestDiscountItem = bestDiscountItemResponse?.toBestDiscountItem(),
        rollingCustomersCount = rollingCustomersCount,
        rolledLegendaryBoxItemsCount = rolledLegendaryBoxItemsCount,
        totalDiscountsSum = totalDiscountsSum
    )
