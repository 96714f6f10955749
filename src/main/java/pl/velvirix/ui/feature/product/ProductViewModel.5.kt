/*
 * Builds the product screen's buy-box rows from a ProductDetails: an availability row, a
 * shipment-cost row, and gift-card, last-items, charger and trade-in states. Most builders take
 * the first buy-box item of a given BuyBoxItemType, checked in a fixed priority order, and turn it
 * into a ProductAvailability through buildBuyBoxItem. When no item matches, the availability
 * builder falls back to the product's availability code. The availability and shipment builders
 * also write cutoff instants into addToCartState and addToCartLoadingState. The preorder branch
 * reads the banner, delivery store and city flows, and formatRemainingTime renders the countdown
 * part that both rows append.
 */
package pl.velvirix.ui.feature.product

import formatting.PriceFormatter
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.ProductLinks
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.UiUtils
import pl.velvirix.lib_repository.HotShotRepository.ShotInfo
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.ProductShipmentCostTarget
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.util.ResourceProvider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.product.common.composables.AvailabilityKind
import pl.velvirix.ui.feature.product.common.composables.AvailabilityKind.Label.Part
import pl.velvirix.ui.feature.product.common.composables.ChargerInfoState
import pl.velvirix.ui.feature.product.common.composables.ProductAvailability
import pl.velvirix.ui.feature.product.common.composables.TradeInState
import pl.velvirix.ui.feature.product.common.usecase.ProductUseCase
import strings.space

/**
 * Of the constructor values, eventLocation is passed into preorder links and compositeDisposable
 * formats delivery prices as display strings.
 */
class ProductViewModel(
    private val commonUtils: UiUtils,
    private val eventLocation: EventLocation,
    private val commonUtils2: ResourceProvider,
    private val compositeDisposable: PriceFormatter,
    private val useCase: ProductUseCase
) : NavigationViewModel() {
    /**
     * Holds the current hot-shot ShotInfo, or null. The preorder branch compares its productId
     * with the product's id to tell the preorder link whether this product is the hot shot.
     */
    private val bannerFlow = MutableStateFlow<ShotInfo?>(null)
    /**
     * Holds the Cutoff of a DeliveryDateWithCutoff item, or availability.expirationTime set in the
     * delivery fallback branch. It stays null until one of them is written.
     */
    private val addToCartState = MutableStateFlow<Instant?>(null)
    /**
     * Written only by buildShipmentInfo, from the optional Cutoff param of a free-delivery item.
     */
    private val addToCartLoadingState = MutableStateFlow<Instant?>(null)
    /**
     * This value and deliveryCityFlow are only read here, to be forwarded into the preorder link;
     * they are null unless set.
     */
    private val deliveryStoreNameFlow = MutableStateFlow<String?>(null)
    private val deliveryCityFlow = MutableStateFlow<String?>(null)
    private var currentSource = ProductSource.PRODUCT

    /**
     * Returns a row only when the buy box has a DeliveryPriceEmailGiftCardDelivery item, coloured
     * Success800 and linked to the gift-card page. It returns null when buyBox, its items or such
     * an item is absent.
     */
    private fun buildGiftCardAvailability(productDetails: ProductDetails): ProductAvailability? {
        val buyboxTag = BuyboxTag.Navigate(ProductFeatureLinks.giftCard(productDetails.id))
        return productDetails.buyBox?.items?.firstOrNull { it.type == BuyBoxItemType.DeliveryPriceEmailGiftCardDelivery }
            ?.let { buyBoxItem ->
                buyBoxItem.buildBuyBoxItem(
                    color = XDResources.Color.Success800,
                    navigateTo = buyboxTag
                )
            }
    }

    /**
     * Both conditions are needed: a LAST_ITEMS mark and a code of available or
     * available_on_request. Null marks count as no mark. For example, LAST_ITEMS with code
     * "available_soon" yields null.
     */
    private fun buildLastItemsAvailability(productDetails: ProductDetails): ProductAvailability? {
        val productMarks = productDetails.productMarks
        val hasLastItemsMark = productMarks?.contains(ProductMark.LAST_ITEMS) ?: false
        val hasAvailableProduct = listOf("available", "available_on_request").contains(
            productDetails.availability
                .code
        )
        return if (hasLastItemsMark && hasAvailableProduct) {
            ProductAvailability(AvailabilityKind.LastItems)
        } else {
            null
        }
    }

    /**
     * Checks run in this order: a presale mark, then the preorder flag, then a delivery-date
     * buy-box item, then the availability code. The first match returns.
     * remainingTimeForProductAvailability is in milliseconds and is turned into a Duration for the
     * countdown.
     */
    private fun buildDeliveryAvailability(
        productDetails: ProductDetails,
        remainingTimeForProductAvailability: Long? = null
    ): ProductAvailability? {
        val productMarks = productDetails.productMarks
        val productId = productDetails.id
        val expirationTime = productDetails.availability.deliveryDate
        when {
            productMarks?.contains(ProductMark.PRESALE) ?: false -> {
                // Expects productMarksExtended to hold a PRESALE entry with a date. The non-null
                // assertions throw if the list, the entry or its date is missing.
                val presaleMark =
                    productDetails.productMarksExtended!!.firstOrNull { it.mark == ProductMark.PRESALE }!!
                return ProductAvailability(
                    kind = AvailabilityKind.Presale(presaleMark.date!!),
                    navigateTo = BuyboxTag.Navigate(ProductLinks.presale(productId))
                )
            }
            // isPreorder is nullable, so only true selects this branch; false and null fall
            // through. The row kind here is Installment.
            productDetails.isPreorder == true -> {
                val shot = bannerFlow.value

                return ProductAvailability(
                    AvailabilityKind.Installment,
                    navigateTo = BuyboxTag.Navigate(
                        ProductLinks.preorder(
                            productId,
                            shot?.productId == productDetails.id,
                            eventLocation,
                            deliveryStoreNameFlow.value,
                            deliveryCityFlow.value
                        )
                    )
                )
            }
            else -> {
                val availabilityCode = productDetails.availability.code
                val isAvailableSoon = availabilityCode == "available_soon"
                val availableSoonAt = productDetails.availability.availableSoonAt.orEmpty()
                val shopUrl = productDetails.availability.shopUrl.orEmpty()
                // The default link targets the available-soon page, with empty strings standing
                // for a missing availableSoonAt or shopUrl. For code available_soon it is replaced
                // by the notify-me link.
                var navigateTo = BuyboxTag.Navigate(
                    ProductLinks.availableSoon(productId, availableSoonAt, shopUrl)
                )
                if (isAvailableSoon) {
                    navigateTo = BuyboxTag.Navigate(ProductLinks.notifyMe(productId))
                }
                // The analytics tag is null for available_soon products and
                // "product_delivery_time_info" otherwise.
                var analyticsTag: String? =
                    "product_delivery_time_info".takeUnless { isAvailableSoon }
                val hasFreeDelivery =
                    productDetails.buyBox?.items?.any { it.type == BuyBoxItemType.DeliveryPriceFreeDelivery } ?: false
                // The first DeliveryDate or DeliveryDateWithCutoff item ends the method through
                // the return inside let, so the code-based rules below run only when neither item
                // exists.
                productDetails
                    .buyBox
                    ?.items
                    ?.firstOrNull {
                        it.type == BuyBoxItemType.DeliveryDate ||
                            it.type == BuyBoxItemType.DeliveryDateWithCutoff
                    }
                    ?.let { buyBoxItem ->
                        if (buyBoxItem.type == BuyBoxItemType.DeliveryDateWithCutoff) {
                            addToCartState.update {
                                // getValue throws if the Cutoff param is absent, and parsing
                                // throws if it is not an ISO offset date-time.
                                OffsetDateTime.parse(
                                    buyBoxItem.params.getValue("Cutoff"),
                                    DateTimeFormatter.ISO_OFFSET_DATE_TIME
                                ).toInstant()
                            }
                        }

                        val parts = mutableListOf<Part>()
                        if (buyBoxItem.type == BuyBoxItemType.DeliveryDateWithCutoff) {
                            // A countdown is added only for the cutoff item type and only for a
                            // positive remaining time, and a separator part is placed before it.
                            formatRemainingTime(remainingTimeForProductAvailability?.let { Duration.ofMillis(it) })
                                ?.let {
                                    parts.add(Part.separator())
                                    parts.add(it)
                                }
                        }

                        return buyBoxItem.buildBuyBoxItem(
                            parts = parts,
                            navigateTo = navigateTo,
                            analyticsTag = analyticsTag
                        )
                    }

                // Code-based fallback, checked top to bottom. Any case matched by no branch
                // throws; for example, a non-shippable product with code "available" reaches the
                // throw.
                return when {
                    // Unavailable products keep the default available-soon link built above.
                    availabilityCode == "unavailable" ->
                        ProductAvailability(AvailabilityKind.Unavailable, navigateTo)

                    availabilityCode == "temporary_unavailable" ->
                        ProductAvailability(
                            AvailabilityKind.TemporaryUnavailable,
                            BuyboxTag.Navigate(ProductLinks.temporaryUnavailable(productId))
                        )

                    // Here expirationTime holds availability.deliveryDate. A plain Available row
                    // needs a shippable, non-special-order product with code available and no
                    // delivery date.
                    !productDetails.isSpecialOrder &&
                        !productDetails.isNonShippable &&
                        availabilityCode == "available" &&
                        expirationTime == null ->
                        ProductAvailability(AvailabilityKind.Available, navigateTo)

                    // An available_soon product with no delivery date gets the notify-me link.
                    !productDetails.isNonShippable && isAvailableSoon && expirationTime == null ->
                        ProductAvailability(
                            AvailabilityKind.AvailableSoon,
                            BuyboxTag.Navigate(ProductLinks.notifyMe(productId))
                        )
                    // This case also covers products whose deliveryDate is set, and special orders
                    // that are available_soon.
                    !productDetails.isNonShippable && (isAvailableSoon || (
                        (
                            !productDetails.isSpecialOrder &&
                                (availabilityCode == "available" || availabilityCode == "available_on_request")
                            )
                        )
                    ) -> {
                        // Reads availability.expirationTime, shadowing the outer value that holds
                        // deliveryDate. This instant, even when null, overwrites addToCartState.
                        val expirationTime = productDetails.availability.expirationTime
                        val availabilityDuration = remainingTimeForProductAvailability?.let { Duration.ofMillis(it) }
                        addToCartState.update { expirationTime }
                        // Null when there is no positive remaining time. The row then shows the
                        // "more" label alone; otherwise it shows the "order" label, a space and
                        // the countdown.
                        val cutOffInCartTime = formatRemainingTime(availabilityDuration)
                        val availableSoonAt = productDetails.availability.availableSoonAt

                        val parts =
                            when (cutOffInCartTime) {
                                null ->
                                    listOf(Part(DeferrableStrings.resource(R.string.label_product_availability_more)))
                                else ->
                                    listOf(
                                        Part(DeferrableStrings.resource(R.string.label_availability_order)),
                                        Part(DeferrableStrings.plain(String.space())),
                                        cutOffInCartTime
                                    )
                            }

                        ProductAvailability(
                            AvailabilityKind.Delivery(parts, availableSoonAt.orEmpty()),
                            navigateTo,
                            analyticsTag
                        )
                    }
                    else ->
                        throw IllegalStateException(
                            "cannot create buybox product availability for: " +
                                "productId=$productId, productMarks=$productMarks, " +
                                "availabilityCode=$availabilityCode, " +
                                "deliveryDate=$expirationTime, " +
                                "expirationTime=${productDetails.availability.expirationTime}"
                        )
                }
            }
        }
    }

    /**
     * Returns null for non-shippable products. Otherwise it returns the first match among these
     * item types, in order: ESD email delivery, free delivery, free department delivery and paid
     * delivery. If none exists it returns null. remainingTimeForFreeDelivery is in milliseconds.
     */
    private fun buildShipmentInfo(
        productDetails: ProductDetails,
        freeInPostShipmentText: String?,
        remainingTimeForFreeDelivery: Long? = null
    ): ProductAvailability? {
        if (productDetails.isNonShippable) {
            return null
        }

        productDetails.buyBox?.items?.firstOrNull { it.type == BuyBoxItemType.DeliveryPriceEmailESDDelivery }
            ?.let { buyBoxItem ->
                val shipmentUrl = ProductLinks.esdInfo(productDetails.id)
                return buyBoxItem.buildBuyBoxItem(
                    color = XDResources.Color.Success800,
                    navigateTo = BuyboxTag.Navigate(shipmentUrl),
                    analyticsTag = "product_shipment_info"
                )
            }

        productDetails.buyBox?.items?.firstOrNull { it.type == BuyBoxItemType.DeliveryPriceFreeDelivery }
            ?.let { buyBoxItem ->
                val deliveryDate = buyBoxItem.params["Cutoff"]
                if (deliveryDate != null) {
                    addToCartLoadingState.update {
                        OffsetDateTime.parse(
                            deliveryDate,
                            DateTimeFormatter.ISO_OFFSET_DATE_TIME
                        ).toInstant()
                    }
                }

                val parts: MutableList<Part> = mutableListOf()
                formatRemainingTime(remainingTimeForFreeDelivery?.let { Duration.ofMillis(it) })
                    ?.let {
                        parts.add(Part.separator())
                        parts.add(it)
                    }

                val shipmentUrl = ProductLinks.freeDeliveryInfo(productDetails.id)
                return buyBoxItem.buildBuyBoxItem(
                    color = XDResources.Color.Success800,
                    parts = parts,
                    navigateTo = BuyboxTag.Navigate(shipmentUrl),
                    analyticsTag = "product_shipment_info"
                )
            }

        // True when some shipment cost is InPost or InPostWeekend, costs exactly 0.0, targets
        // MOBILE, and freeInPostShipmentText is non-null. It only decides whether the department
        // and paid rows show that text.
        val hasFreeShipment = productDetails.shipmentCosts.orEmpty().any {
            (it.method == ShipmentMethodType.InPost || it.method == ShipmentMethodType.InPostWeekend) &&
                it.price == 0.0 &&
                it.target == ProductShipmentCostTarget.MOBILE && freeInPostShipmentText != null
        }

        productDetails.buyBox?.items?.firstOrNull { it.type == BuyBoxItemType.DeliveryPriceFreeDepartment }
            ?.let { buyBoxItem ->
                val deliveryPrice = buyBoxItem.params["Price"]?.toDouble()
                val parts: MutableList<Part> = mutableListOf()
                deliveryPrice?.let {
                    parts.add(Part.separator())
                    parts.add(Part(compositeDisposable.format(it)))
                }

                val shipmentUrl = ProductLinks.shipmentCost(productDetails.id)
                return buyBoxItem.buildBuyBoxItem(
                    color = XDResources.Color.Success800,
                    parts = parts,
                    additionalText = freeInPostShipmentText.takeIf { hasFreeShipment },
                    navigateTo = BuyboxTag.Navigate(shipmentUrl),
                    analyticsTag = "product_shipment_info"
                )
            }

        productDetails.buyBox?.items?.firstOrNull { it.type == BuyBoxItemType.DeliveryPricePaidDelivery }
            ?.let { buyBoxItem ->
                val shipmentUrl = ProductLinks.shipmentCost(productDetails.id)
                // Unlike the department row, Price is required here (getValue), and the formatted
                // price goes into prefixParts instead of parts.
                return buyBoxItem.buildBuyBoxItem(
                    prefixParts = listOf(
                        Part.separator(),
                        Part(compositeDisposable.format(buyBoxItem.params.getValue("Price").toDouble()))
                    ),
                    additionalText = freeInPostShipmentText.takeIf { hasFreeShipment },
                    navigateTo = BuyboxTag.Navigate(shipmentUrl),
                    analyticsTag = "product_shipment_info"
                )
            }

        return null
    }

    /**
     * Returns a state only when both maxPower and chargingCapacity are present. The two URLs are
     * passed on as they are.
     */
    private fun buildChargerInfo(productDetails: ProductDetails): ChargerInfoState? {
        val info = productDetails.chargerInfo
        val maxPower = info?.maxPower
        val chargingCapacity = info?.chargingCapacity
        return if (maxPower != null && chargingCapacity != null) {
            ChargerInfoState(
                maxPower = maxPower,
                chargingCapacity = chargingCapacity,
                maxCapacityUrl = info.maxCapacityUrl,
                chargingSpeedUrl = info.chargingSpeedUrl
            )
        } else {
            null
        }
    }

    /**
     * Returns null for a null, zero or negative duration, and also under one second, since seconds
     * then truncates to 0. For example, 3725 s gives 1 h, 62−60 = 2 min, 3725−3600−120 = 5 s,
     * using the long format. 125 s gives 0 h, 2 min and 5 s, using the short format.
     */
    private fun formatRemainingTime(duration: Duration?): Part? =
        duration
            ?.takeIf { it.seconds > 0 }
            ?.let { d ->
                val hours = d.toHours().toInt()
                val minutes = (d.toMinutes() - hours * 60L).toInt()
                val seconds = (d.seconds - hours * 3600L - minutes * 60L).toInt()
                Part(
                    label =
                    when {
                        hours > 0 ->
                            DeferrableStrings.resource(
                                R.string.label_availability_order_time,
                                DeferrableStrings.number(hours),
                                DeferrableStrings.number(minutes),
                                DeferrableStrings.number(seconds)
                            )
                        else ->
                            DeferrableStrings.resource(
                                R.string.label_availability_order_time_short,
                                DeferrableStrings.number(minutes),
                                DeferrableStrings.number(seconds)
                            )
                    },
                    color = XDResources.Color.Success800
                )
            }

    /**
     * Null without a tradeInProduct. The third argument is true when the product carries a
     * promotion.
     */
    private fun buildTradeInState(productDetails: ProductDetails): TradeInState? {
        val product = productDetails.tradeInProduct
        return product?.let { TradeInState(it.title, it.description, it.promotion != null) }
    }

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }
}
