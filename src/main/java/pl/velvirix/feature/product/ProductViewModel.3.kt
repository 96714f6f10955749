/*
 * Builds the buybox rows of a product screen from a ProductDetails model: one availability row, an
 * optional shipment-price row, optional last-items and email gift card badges, and charger info.
 * Each builder checks buybox items and flags in a fixed priority order and returns on the first
 * match. It attaches a navigation tag that opens a detail route for the same product id. While
 * building, cutoffs parsed from item props or the expiration time are written into state flows.
 * Remaining-time arguments, given in milliseconds, become a green countdown text through one
 * shared formatter.
 */
package pl.velvirix.feature.product

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.ProductAvailability2
import pl.velvirix.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.ProductShipmentCostTarget
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.XDResources.Color
import app.display.PriceFormatter
import app.text.space

/**
 * eventLocation is forwarded into the box availability route, and priceFormatter renders the
 * shipment prices shown in the department and paid delivery rows.
 */
class ProductViewModel(
    private val nowProvider: Clock,
    private val eventLocation: EventLocation,
    private val omnibusPricesHelper: OmnibusPricesFactory,
    private val priceFormatter: PriceFormatter,
    private val productAddToBasketUseCase: ProductAddToBasketUseCase,
) : NavigationViewModel() {

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Read only when building the box route: its productId is compared with the current product to
     * tell that route whether this product is the box already held.
     */
    private val currentBox: MutableStateFlow<BoxRepository.Box?> = MutableStateFlow(null)
    /**
     * Holds the instant the shown availability countdown runs to. It is updated from a
     * DeliveryDateWithCutoff prop or from the availability expiration time, which may be null.
     */
    private val availabilityCutoff: MutableStateFlow<Instant?> = MutableStateFlow(null)
    /**
     * Set from the free-delivery item's Cutoff prop and left unchanged when that prop is absent.
     */
    private val freeDeliveryCutoffFlow: MutableStateFlow<Instant?> = MutableStateFlow(null)
    /**
     * Cart id and token are forwarded, possibly null, into the box availability route.
     */
    private val cartId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cartToken: MutableStateFlow<String?> = MutableStateFlow(null)

    private var currentKind: ProductSource? = null

    /**
     * Returns the last-items badge only when the product carries the LAST_ITEMS mark and its
     * online status is available or available_on_request. A null mark list counts as no mark.
     */
    private fun buildLastItemsBadge(productDetails: ProductDetails): BuyboxSectionItem? {
        val hasLastItemsMark = productDetails.marksAlias?.contains(ProductMark.LAST_ITEMS) == true
        val isAvailableOnline =
            listOf("available", "available_on_request").contains(productDetails.onlineAvailabilityAlias.status)
        return when (hasLastItemsMark && isAvailableOnline) {
            true -> BuyboxSectionItem(ProductAvailability2.LastItems)
            false -> null
        }
    }

    /**
     * Uses the first email gift card delivery item in buybox order, shown in green, and its tap
     * navigates to the product destination of this same product id. Returns null when there is no
     * buybox or no such item.
     */
    private fun buildEmailGiftCardAvailability(productDetails: ProductDetails): BuyboxSectionItem? {
        val instantTag = BuyboxTag.NavigateTag(
            toNavArgs(ProductFragments.Factory.productDestination(productDetails.id)),
        )
        return productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceEmailGiftCardDelivery }
            ?.let {
                buildBuyboxItem(
                    it,
                    textColor = Color.Success800,
                    clickTag = instantTag,
                )
            }
    }

    /**
     * Picks exactly one availability row by priority: presale mark, box product, a delivery-date
     * buybox item, unavailable, temporarily unavailable, plain available, available soon, and
     * finally a countdown row. A combination that matches none of these throws.
     * remainingTimeForProductAvailability is in milliseconds.
     */
    private fun buildProductAvailability(
        productDetails: ProductDetails,
        remainingTimeForProductAvailability: Long?,
    ): BuyboxSectionItem {
        val marks = productDetails.marksAlias
        val productId = productDetails.id
        val deliveryDate = productDetails.onlineAvailabilityAlias.deliveryDate
        if (marks?.contains(ProductMark.PRESALE) == true) {
            // The presale branch assumes an extended PRESALE mark with a date; a null list, a
            // missing entry or a null date throws NullPointerException.
            val presaleDate = productDetails.marksExtendedAlias!!
                .firstOrNull { it.mark == ProductMark.PRESALE }!!
                .date!!
            return BuyboxSectionItem(
                ProductAvailability2.Presale(presaleDate),
                BuyboxTag.NavigateTag(toDestinationArgs(NavigationRoute.ProductPresale(productId))),
            )
        }

        // Box products skip every status check below and always route to box availability.
        if (productDetails.isBoxAlias == true) {
            return BuyboxSectionItem(
                ProductAvailability2.Box,
                BuyboxTag.NavigateTag(
                    toDestinationArgs(
                        NavigationRoute.ProductBoxAvailability(
                            productId,
                            currentBox.value?.productId == productDetails.id,
                            eventLocation,
                            cartId.value,
                            cartToken.value,
                        ),
                    ),
                ),
            )
        }

        val status = productDetails.onlineAvailabilityAlias.status
        val isAvailableSoon = status == "available_soon"
        // Shared by the generic info click, the unavailable row and the plain available row; a
        // missing title or description is sent as an empty string.
        val availabilityInfoTag = BuyboxTag.NavigateTag(
            toDestinationArgs(
                NavigationRoute.ProductAvailabilityInfo(
                    productId,
                    productDetails.onlineAvailabilityAlias.title ?: "",
                    productDetails.onlineAvailabilityAlias.description ?: "",
                ),
            ),
        )
        val clickTag = if (isAvailableSoon) {
            BuyboxTag.NavigateTag(toDestinationArgs(NavigationRoute.ProductAvailableSoon(productId)))
        } else {
            availabilityInfoTag
        }
        // Available-soon rows carry no extra analytics action, while every other row built from
        // these values reports product_delivery_time_info.
        val analyticsAction = if (!isAvailableSoon) "product_delivery_time_info" else null

        val hasFreeDelivery = (productDetails.buyBoxAlias?.buyboxItemList ?: emptyList())
            .any { it.buyboxItemType == BuyBoxItemType.DeliveryPriceFreeDelivery }

        productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull {
                // The first item of either delivery-date type in list order wins. Because let is
                // inline, the return inside it leaves the whole function, so the status checks
                // below run only when no such item exists.
                it.buyboxItemType == BuyBoxItemType.DeliveryDate ||
                    it.buyboxItemType == BuyBoxItemType.DeliveryDateWithCutoff
            }
            ?.let { item ->
                if (item.buyboxItemType == BuyBoxItemType.DeliveryDateWithCutoff) {
                    // getValue requires a Cutoff prop on this item type. A missing key throws
                    // NoSuchElementException, and a string not in ISO offset form throws
                    // DateTimeParseException.
                    availabilityCutoff.update {
                        OffsetDateTime.parse(item.props.getValue("Cutoff"), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            .toInstant()
                    }
                }
                // The countdown is appended after a separator only for the cutoff variant, and
                // only when formatRemainingTime yields text. An expired or null remaining time
                // leaves extras empty.
                val extras = buildList<ProductAvailability2.Generic.Text> {
                    if (item.buyboxItemType == BuyBoxItemType.DeliveryDateWithCutoff) {
                        formatRemainingTime(remainingTimeForProductAvailability?.let { Duration.ofMillis(it) })
                            ?.let { remainingTimeText ->
                                add(ProductAvailability2.Generic.Text.separator())
                                add(remainingTimeText)
                            }
                    }
                }
                return buildBuyboxItem(
                    item,
                    extras = extras,
                    clickTag = clickTag,
                    additionalAnalyticsAction = analyticsAction,
                )
            }

        // Reached only when the buybox has no delivery-date item. This row reuses the availability
        // info tag.
        if (status == "unavailable") {
            return BuyboxSectionItem(ProductAvailability2.Unavailable, availabilityInfoTag)
        }
        if (status == "temporary_unavailable") {
            return BuyboxSectionItem(
                ProductAvailability2.TemporaryUnavailable,
                BuyboxTag.NavigateTag(toDestinationArgs(NavigationRoute.ProductTemporaryUnavailable(productId))),
            )
        }
        val isNotMarketplace = !productDetails.isMarketplaceAlias
        val isNotGiftCard = !productDetails.isGiftCardAlias
        // Marketplace and gift card products, and products that already have a delivery date, fall
        // past this plain Available row.
        if (isNotMarketplace && isNotGiftCard && status == "available" && deliveryDate == null) {
            return BuyboxSectionItem(ProductAvailability2.Available, availabilityInfoTag)
        }
        // Marketplace products may still land here, but gift cards and products with a delivery
        // date do not.
        if (isNotGiftCard && isAvailableSoon && deliveryDate == null) {
            return BuyboxSectionItem(
                ProductAvailability2.AvailableSoon,
                BuyboxTag.NavigateTag(toDestinationArgs(NavigationRoute.ProductAvailableSoon(productId))),
            )
        }
        val expirationTime = productDetails.onlineAvailabilityAlias.expirationTime
        val isAvailable = status == "available" || status == "available_on_request"
        // no other availability state can be shown for this combination
        if (!isNotGiftCard || (!isNotMarketplace || !isAvailable) && !isAvailableSoon) {
            // Since && binds tighter than ||, this throws for any gift card. For other products it
            // throws when the product is marketplace or not available, and also not available
            // soon. For example, a non-marketplace product with status available and a delivery
            // date passes on to the countdown row.
            throw IllegalStateException(
                "cannot create buybox product availability for: productId=$productId, productMarks=$marks, " +
                    "availabilityCode=$status, deliveryDate=$deliveryDate, expirationTime=$expirationTime",
            )
        }
        val remainingTime = remainingTimeForProductAvailability?.let { Duration.ofMillis(it) }
        // Overwrites the cutoff with the expiration time, which clears it when expirationTime is
        // null.
        availabilityCutoff.update { expirationTime }
        val remainingTimeText = formatRemainingTime(remainingTime)
        // The countdown row reads label, space, time while time remains, and shows a
        // no-remaining-time label otherwise, next to the availability title or an empty string.
        return BuyboxSectionItem(
            ProductAvailability2.Delivery(
                if (remainingTimeText != null) {
                    listOf(
                        ProductAvailability2.Generic.Text(resource(R.string.availability_remaining_time_label)),
                        ProductAvailability2.Generic.Text(String.space().toDeferrableString()),
                        remainingTimeText,
                    )
                } else {
                    listOf(ProductAvailability2.Generic.Text(resource(R.string.availability_no_remaining_time_label)))
                },
                productDetails.onlineAvailabilityAlias.title ?: "",
            ),
            clickTag,
            analyticsAction,
        )
    }

    /**
     * Returns at most one shipment row, checked in this order: none for gift cards, then email ESD
     * delivery, free delivery, free delivery to a department, and paid delivery. Each let returns
     * from the function on the first match. remainingTimeForFreeDelivery is in milliseconds.
     */
    private fun buildShipmentInfo(
        productDetails: ProductDetails,
        freeInPostShipmentText: String?,
        remainingTimeForFreeDelivery: Long?,
    ): BuyboxSectionItem? {
        // product is not allowed to display delivery info
        if (productDetails.isGiftCardAlias) {
            return null
        }

        // Displaying short badge for email delivery
        productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceEmailESDDelivery }
            ?.let {
                return buildBuyboxItem(
                    it,
                    textColor = Color.Success800,
                    clickTag = BuyboxTag.NavigateTag(
                        toDestinationArgs(NavigationRoute.ProductEmailDeliveryDescription(productDetails.id)),
                    ),
                    additionalAnalyticsAction = "product_shipment_info",
                )
            }

        productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceFreeDelivery }
            ?.let {
                val cutoff = it.props["Cutoff"]

                if (cutoff != null) {
                    // Only a present Cutoff prop updates the free-delivery cutoff flow; a
                    // malformed one throws DateTimeParseException.
                    freeDeliveryCutoffFlow.update { OffsetDateTime.parse(cutoff, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant() }
                }

                val remainingTime =
                    remainingTimeForFreeDelivery?.let { Duration.ofMillis(it) }

                return buildBuyboxItem(
                    it,
                    textColor = Color.Success800,
                    extras = buildList<ProductAvailability2.Generic.Text> {
                        formatRemainingTime(remainingTime)?.let { remainingTimeText ->
                            add(ProductAvailability2.Generic.Text.separator())
                            add(remainingTimeText)
                        }
                    },
                    clickTag = BuyboxTag.NavigateTag(
                        toDestinationArgs(NavigationRoute.ProductFreeShipment(productDetails.id)),
                    ),
                    additionalAnalyticsAction = "product_shipment_info",
                )
            }

        val shipmentCosts = productDetails.shipmentCostsAlias

        // True only when a non-null free InPost text is given and some shipment cost is InPost or
        // InPostWeekend, priced exactly 0.0 and aimed at MOBILE. A null cost list gives false. The
        // flag decides whether the department and paid rows carry that text as confirmText.
        val isInpostDeliveryForFreeRequired = (shipmentCosts ?: emptyList())
            .any { cost ->
                (cost.shipmentMethod == ShipmentMethodType.InPost ||
                    cost.shipmentMethod == ShipmentMethodType.InPostWeekend) &&
                    cost.value == 0.0 &&
                    cost.target == ProductShipmentCostTarget.MOBILE &&
                    freeInPostShipmentText != null
            }

        productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceFreeDepartment }
            ?.let {
                // A missing Price prop just drops the price extras, but a non-numeric one throws
                // NumberFormatException.
                val price = it.props["Price"]?.toDouble()

                return buildBuyboxItem(
                    it,
                    textColor = Color.Success800,
                    extras = buildList<ProductAvailability2.Generic.Text> {
                        if (price != null) {
                            add(ProductAvailability2.Generic.Text.separator())
                            add(ProductAvailability2.Generic.Text(priceFormatter.formatPrice(price)))
                        }
                    },
                    confirmText = freeInPostShipmentText.takeIf { isInpostDeliveryForFreeRequired },
                    clickTag = BuyboxTag.NavigateTag(
                        toDestinationArgs(NavigationRoute.ProductShipments(productDetails.id)),
                    ),
                    additionalAnalyticsAction = "product_shipment_info",
                )
            }

        productDetails
            .buyBoxAlias
            ?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPricePaidDelivery }
            ?.let {
                // Paid delivery requires a numeric Price prop: a missing key throws
                // NoSuchElementException, and the formatted price follows a separator.
                return buildBuyboxItem(
                    it,
                    texts = listOf(
                        ProductAvailability2.Generic.Text.separator(),
                        ProductAvailability2.Generic.Text(
                            priceFormatter.formatPrice(it.props.getValue("Price").toDouble()),
                        ),
                    ),
                    confirmText = freeInPostShipmentText.takeIf { isInpostDeliveryForFreeRequired },
                    clickTag = BuyboxTag.NavigateTag(
                        toDestinationArgs(NavigationRoute.ProductShipments(productDetails.id)),
                    ),
                    additionalAnalyticsAction = "product_shipment_info",
                )
            }
        // Reached when there is no buybox at all, or when it holds none of the four delivery price
        // types checked above.
        return null
    }

    /**
     * Needs both min2 and max2, and returns null if either is missing. included2 and
     * powerDelivery2 pass through as they are.
     */
    private fun buildChargerInfo(productDetails: ProductDetails): ChargerInfoItem? {
        val chargerInfo = productDetails.chargerInfoAlias ?: return null

        val min2 = chargerInfo.min2
        val max2 = chargerInfo.max2

        if (min2 == null || max2 == null) return null

        return ChargerInfoItem(
            min = min2,
            max = max2,
            included = chargerInfo.included2,
            powerDelivery = chargerInfo.powerDelivery2,
        )
    }

    /**
     * Splits the duration into hours, minutes and seconds for a green text. A null, zero or
     * negative duration, or one under one whole second, gives null.
     */
    private fun formatRemainingTime(remainingTime: Duration?): ProductAvailability2.Generic.Text? {
        remainingTime ?: return null
        if (remainingTime.seconds > 0) {
            val hours = remainingTime.toHours().toInt()
            // Example: 3725 seconds gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3600 -
            // 120 = 5. Hours are not capped, so 30 hours stay 30.
            val minutes = (remainingTime.toMinutes() - 60 * hours).toInt()
            val seconds = (remainingTime.seconds - 3600 * hours - 60 * minutes).toInt()
            return ProductAvailability2.Generic.Text(
                text = when {
                    // The with-hours resource is chosen only when hours is positive. Minutes and
                    // seconds are passed as plain ints, so any zero padding comes from the string
                    // resource.
                    hours > 0 -> resource(
                        R.string.remaining_time_with_hours,
                        intArg(hours),
                        intArg(minutes),
                        intArg(seconds),
                    )

                    else -> resource(R.string.remaining_time_without_hours, intArg(minutes), intArg(seconds))
                },
                foregroundToken = Color.Success800,
            )
        }
        return null
    }
}
