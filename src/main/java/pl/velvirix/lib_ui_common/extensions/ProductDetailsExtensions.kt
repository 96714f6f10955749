package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductDetails

/**
 * Fields are copied one to one by name, so a field added to both models is not carried over until
 * it is listed here.
 */
fun ProductDetails.toProduct(): Product =
    Product(
        commentsCountAlias = commentsCountAlias,
        commentsRatingAlias = commentsRatingAlias,
        featureSummaryAlias = featureSummaryAlias,
        availabilityStatus = availabilityStatus,
        freeShipmentAlias = freeShipmentAlias,
        id = id,
        nameAlias = nameAlias,
        priceInfoAlias = priceInfoAlias,
        producerAlias = producerAlias,
        category = category,
        mainPhoto = mainPhoto,
        isEsd = isEsd,
        marksAlias = marksAlias,
        promotionInfo = promotionInfo,
        promotionGainValue = promotionGainValue,
        alternativeProductsAlias = alternativeProductsAlias,
        isGiftCardAlias = isGiftCardAlias,
        installmentMinimumAlias = installmentMinimumAlias,
        badgesAlias = badgesAlias,
        alternativeProductItemsAlias = alternativeProductItemsAlias
    )
