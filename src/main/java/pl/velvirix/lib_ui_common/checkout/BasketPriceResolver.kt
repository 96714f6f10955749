/*
 * Chooses the reference price shown next to a basket line, or null when none should be shown. Both
 * public entry points take the gross basket price and the assigned promotion from a parent or
 * child item. They ask isPromotionPriceApplicable whether the promotion counts as omnibus, then
 * hand everything to resolveDisplayPrice. The object holds no state, so calls need no particular
 * order.
 */
package pl.velvirix.lib_ui_common.checkout

import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_service.model.AssignedPromotionType
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_service.model.BasketItemPromotionType
import pl.velvirix.lib_service.model.BonusName
import pl.velvirix.lib_service.model.BonusType
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_service.model.PriceInfo

object BasketPriceResolver {
    fun getBasketItemPrice(basketItem: BasketItem): Double? {
        val basketPrice = basketItem.price.grossValue
        val promotionType = basketItem.assignedPromotionType?.promotionType
        return resolveDisplayPrice(
            productPriceInfo = basketItem.productHeader.priceInfo,
            basketPrice = basketPrice,
            promotionType = promotionType,
            isOmnibusPromotion = isPromotionPriceApplicable(basketItem.assignedPromotionType),
        )
    }

    fun getChildBasketItemPrice(childBasketItem: ChildBasketItem): Double? {
        val basketPrice = childBasketItem.price?.grossValue
        val promotionType = childBasketItem.assignedPromotionType?.promotionType
        return resolveDisplayPrice(
            productPriceInfo = childBasketItem.productHeader?.priceInfo,
            basketPrice = basketPrice,
            promotionType = promotionType,
            isOmnibusPromotion = isPromotionPriceApplicable(childBasketItem.assignedPromotionType),
        )
    }

    /**
     * True only for a non-null promotion that is CrossedPrice, Box, or a WithSharedCode or
     * WithoutCode product discount with no promotion condition; for example, a WithoutCode product
     * discount whose hasPromotionCondition is true gives false.
     */
    fun isPromotionPriceApplicable(assignedPromotionType: AssignedPromotionType?): Boolean {
        return assignedPromotionType != null &&
            (
                assignedPromotionType.promotionType == BasketItemPromotionType.CrossedPrice ||
                    (
                        (
                            assignedPromotionType.promotionType == BasketItemPromotionType.WithSharedCode ||
                                assignedPromotionType.promotionType == BasketItemPromotionType.WithoutCode
                            ) &&
                            assignedPromotionType.bonusName == BonusName.Product &&
                            assignedPromotionType.bonusType == BonusType.Discount &&
                            !assignedPromotionType.hasPromotionCondition
                        ) ||
                    assignedPromotionType.promotionType == BasketItemPromotionType.Box
                )
    }

    private fun resolveDisplayPrice(
        productPriceInfo: PriceInfo?,
        basketPrice: Double?,
        promotionType: BasketItemPromotionType?,
        isOmnibusPromotion: Boolean,
    ): Double? {
        val minOmnibusPrice = productPriceInfo?.minPrice
        val oldPrice = productPriceInfo?.oldPrice
        val price = productPriceInfo?.price

        // Branch order matters: HotShot or a hidden price beats every other case, then an omnibus
        // promotion returns minPrice as is, even if it is null. Otherwise, with oldPrice 120 and
        // price 100 the result is 120; with no higher oldPrice, price 100 against basket 80 gives
        // 100; a price equal to the basket price gives null.
        return when {
            promotionType == BasketItemPromotionType.HotShot || productPriceInfo?.isPriceVisible == false -> null
            isOmnibusPromotion -> minOmnibusPrice
            oldPrice.doubleOrZero() > price.doubleOrZero() -> oldPrice
            price.doubleOrZero() > basketPrice.doubleOrZero() -> price
            else -> null
        }
    }
}
