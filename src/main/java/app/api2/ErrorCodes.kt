/*
 * Defines the error code strings as compile-time constants in a companion object, so callers read
 * them as ErrorCodes.name without creating an instance and can compare them with plain string
 * equality.
 */
package app.api2

class ErrorCodes {
    /**
     * Each const val is inlined at every use site at compile time, so changing a value takes
     * effect only in code compiled against the new value.
     */
    companion object {
        const val invalidOperation: String = "InvalidOperation"
        const val basketItemPriceHasRaised: String = "BasketItemPriceHasRaised"
        const val basketTooManyBoxProducts: String = "BasketTooManyBoxProducts"
        const val basketBoxProductAlreadyExist: String = "BasketBoxProductAlreadyExist"
        const val basketBoxAnotherPromotionAlreadyExist: String = "BasketBoxAnotherPromotionAlreadyExist"
        const val validationOperation: String = "ValidationOperation"
        const val tooManyProducts: String = "TooManyProducts"
        const val purchaseListId: String = "PurchaseListId"
        const val productNotFound: String = "ProductNotFound"
        const val notFound: String = "NotFound"
        /**
         * The value reads Temporary while the constant name reads Temporarily, so any string
         * comparison must use this exact value rather than one rebuilt from the name.
         */
        const val packStationTemporarilyUnavailable: String = "PackStationTemporaryUnavailable"
        /**
         * The same spelling as the line above holds here: the value says Temporary.
         */
        const val pickUpStationTemporarilyUnavailable: String = "PickUpStationTemporaryUnavailable"
        const val unsupportedVersion: String = "UnsupportedVersion"
        const val giftCardWrongPinOrNumber: String = "GiftCardWrongPinOrNumber"
        const val giftCardExpired: String = "GiftCardExpired"
        const val giftCardTemporarilySuspended: String = "GiftCardTemporarilySuspended"
        const val giftCardBlocked: String = "GiftCardBlocked"
        const val regulationsNotAccepted: String = "RegulationsNotAccepted"
        const val invalidCoupon: String = "InvalidCoupon"
        const val promotionProductLimitExceededPriceHasChanged: String = "PromotionProductLimitExceededPriceHasChanged"
        const val promotionLimitReached: String = "PromotionLimitReached"
        const val promotionProductLimitExceededRemoveCoupon: String = "PromotionProductLimitExceededRemoveCoupon"
        const val highPerformancePromotionLimitReached: String = "HighPerformancePromotionLimitReached"
        const val deliveryFeesHaveChanged: String = "DeliveryFeesHaveChanged"
        const val basketNotFound: String = "BasketNotFound"
        const val basketClosed: String = "BasketClosed"
        const val basketClosedForEditing: String = "BasketClosedForEditing"
    }
}
