/*
 * Turns a ProductDetails into a Product by copying the twenty fields the two share, each under the
 * same name, so that screens taking a Product can show a detailed product.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductDetails

/**
 * Every argument is named, so the mapping does not depend on the Product constructor's parameter
 * order. Any ProductDetails property not listed here is left out of the result.
 */
fun ProductDetails.toProduct(): Product =
    Product(
        commentsCount = commentsCount,
        commentsRating = commentsRating,
        featureSummary = featureSummary,
        availabilityStatus = availabilityStatus,
        freeShipment = freeShipment,
        id = id,
        name = name,
        priceInfo = priceInfo,
        producer = producer,
        category = category,
        mainPhoto = mainPhoto,
        isEsd = isEsd,
        marks = marks,
        productPromotionInfo = productPromotionInfo,
        promotionGainValue = promotionGainValue,
        alternativeProducts = alternativeProducts,
        isGiftCard = isGiftCard,
        installmentMinimum = installmentMinimum,
        badges = badges,
        alternativeProductItems = alternativeProductItems
    )
