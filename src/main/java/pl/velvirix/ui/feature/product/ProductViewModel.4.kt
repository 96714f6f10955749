/*
 * Builds the rows of a product page's buy box from product details, optional hot shot data and the
 * user's default department, and routes adding the product to a shopping list. buildSections calls
 * each row builder in a fixed order, and the builders return null when their row does not apply,
 * so listOfNotNull leaves only the rows that fit. Most rows carry a BuyboxTag.Navigate that pairs
 * the row with a destination such as the installment dialog or department availability. The
 * installment row reads the current value of bannerFlow, so its price depends on what was stored
 * there before the sections are built.
 */
package pl.velvirix.ui.feature.product

import java.time.ZoneId
import pl.velvirix.AppDirections
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.BasketItemsRepository
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.BuyBoxFileRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.CreditLinesRepository.DefaultInstallmentCreditLine
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.SimpleLoggerFactory
import pl.velvirix.lib_service.model.BuyBoxItem
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDepartmentAvailability
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.util.CommonUtils
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.IconSource
import pl.velvirix.ui.common.remoteIcon
import pl.velvirix.ui.common.resourceIcon
import pl.velvirix.ui.feature.installment.InstallmentDialogRoute
import pl.velvirix.ui.feature.installment.common.InstallmentRequestingFragment
import pl.velvirix.ui.feature.product.common.composables.BuyboxRow
import pl.velvirix.ui.feature.product.common.composables.BuyboxRowContent
import pl.velvirix.ui.feature.product.common.composables.BuyboxRowContent.BuyBoxEntry
import pl.velvirix.ui.feature.product.common.composables.BuyboxSection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * buyBoxFileRepository supplies icons for server-described items, shoppingListsRepository supplies
 * the list option, and productViewType decides whether refreshHotShotCurrent does anything.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val simpleLoggerFactory: SimpleLoggerFactory,
    private val productRepository2: ProductRepository,
    private val basketRepository: BasketRepository,
    private val basketRepository2: BasketItemsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val sessionManager: SessionManager,
    private val productViewType: ProductViewType,
    private val startTime: Long,
    private val commonUtils: CommonUtils,
    private val priceSettings: xy.b,
    private val buyBoxFileRepository: BuyBoxFileRepository,
) : NavigationViewModel() {

    private val itemsReadyState = MutableStateFlow(null as ProductItem?)
    private val availabilityFlow = MutableStateFlow(null as ProductDepartmentAvailability?)
    /**
     * Holds the installment credit line that buildInstallmentInfo reads through its current value;
     * null means no banner is passed to the price calculation.
     */
    private val bannerFlow = MutableStateFlow<DefaultInstallmentCreditLine?>(null)

    private val countdownTimer = CountdownTimer()
    private val countdownTimer2 = CountdownTimer()

    private val eventLocation = EventLocation.ProductPage

    private val questionsState = MutableStateFlow<QuestionsAnswers?>(null)

    /**
     * Reads the user's purchase list option first. An error from that lookup is returned as a new
     * Error carrying the same exception. On success the option picks the add path, and any
     * exception thrown by that path is caught and returned as an Error instead of propagating.
     */
    private suspend fun addToListFlow(): ResponseResult<Unit> {
        val result = shoppingListsRepository.getPurchaseListOption()
        return when (result) {
            is ResponseResult.Error -> ResponseResult.Error(result.exception)
            is ResponseResult.Success -> {
                try {
                    when (result.data) {
                        PurchaseListOptionType.SAVE_TO_LAST_USED -> addToLastUsedList()
                        // UNKNOWN is handled like ASK_WHICH_LIST, so an unrecognised option makes
                        // the user choose a list rather than saving silently.
                        PurchaseListOptionType.ASK_WHICH_LIST,
                        PurchaseListOptionType.UNKNOWN,
                            -> chooseListAndAdd()
                    }
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
        }
    }

    /**
     * Turns a server-described BuyBoxItem into a row. The title begins with the item's "MainText"
     * entry followed by any extra title texts, and the subtitle begins with "Subtitle" followed by
     * its extras. An explicitly passed icon wins; otherwise the photo URL stored in
     * buyBoxFileRepository for the item's type is wrapped with remoteIcon, and the icon is null
     * when there is none.
     */
    private fun buildBuyBoxItemSection(
        item: BuyBoxItem,
        titleColor: XDResources.Color? = null,
        additionalTitleTexts: List<BuyBoxEntry.Text> = emptyList(),
        additionalSubtitleTexts: List<BuyBoxEntry.Text> = emptyList(),
        additionalBadgeInfoText: String? = null,
        icon: IconSource? = null,
        tag: Any? = null,
        testTag: String? = null,
    ): BuyboxRow {
        return BuyboxRow(
            content =
                BuyBoxEntry(
                    title =
                        buildList {
                            // Map.getValue throws NoSuchElementException when the key is missing,
                            // so every item passed here needs both "MainText" and "Subtitle"
                            // texts.
                            add(
                                BuyBoxEntry.Text(text = deferrableStringOf(item.texts.getValue("MainText")), color = titleColor),
                            )
                            addAll(additionalTitleTexts)
                        },
                    subtitle =
                        buildList {
                            add(
                                BuyBoxEntry.Text(text = deferrableStringOf(item.texts.getValue("Subtitle"))),
                            )
                            addAll(additionalSubtitleTexts)
                        },
                    icon =
                        icon ?: buyBoxFileRepository.files[item.type]?.photo?.url
                            ?.let(::remoteIcon),
                    additionalBadgeText = additionalBadgeInfoText,
                ),
            tag = tag,
            testTag = testTag,
        )
    }

    /**
     * && binds tighter than ||, so the row appears when the product is available and not
     * sale-blocked, and also either carries the PRESALE mark or has status "available" or
     * "available_on_request". Example: not unavailable, not blocked, no PRESALE, status
     * "available_on_request" gives Available(false). A PRESALE product with any status still
     * passes if both flags allow it.
     */
    private fun buildAvailableInfo(productDetails: ProductDetails): BuyboxRow? {
        val isAvailable = !productDetails.isUnavailable
        val canBeAddedToCart = !productDetails.isSaleBlocked

        val productTypeInfoMarks: List<ProductMark> = productDetails.marks.orEmpty()
        val presaleCheck = productTypeInfoMarks.contains(ProductMark.PRESALE)
        val sellingAvailability = listOf("available", "available_on_request")
        return if (presaleCheck && isAvailable && canBeAddedToCart ||
            isAvailable && canBeAddedToCart && sellingAvailability.contains(productDetails.saleAvailability.status)
        ) {
            BuyboxRow(
                content =
                    BuyboxRowContent.Available(
                        presaleCheck,
                    ),
                tag =
                    BuyboxTag.Navigate(
                        navigationDestination = ProductDestinations.availabilityInfo(productDetails.id),
                    ) {
                        // Trailing lambda given to the Navigate tag; it reports the
                        // availability-info click to analytics.
                        analytics.trackAvailabilityInfoClick()
                    },
                testTag = "product_available_info",
            )
        } else {
            null
        }
    }

    /**
     * Shown only for a product that is not marked unavailable but is sale-blocked.
     * buildAvailableInfo requires the product not to be blocked, so these two rows never appear
     * together. This row has no testTag.
     */
    private fun buildUnavailableInfo(productDetails: ProductDetails): BuyboxRow? {
        val isUnavailable = productDetails.isUnavailable
        val isSaleBlocked = productDetails.isSaleBlocked

        return if (!isUnavailable && isSaleBlocked) {
            BuyboxRow(
                content =
                    BuyboxRowContent.SaleBlocked,
                tag =
                    BuyboxTag.Navigate(
                        navigationDestination = ProductDestinations.saleBlockedInfo(productDetails.id),
                    ),
            )
        } else {
            null
        }
    }

    private fun buildInstallmentInfo(
        productDetails: ProductDetails,
        hotShot: HotShot?,
        isBoxProduct: Boolean,
    ): BuyboxRow? {
        // The promo flag and the base fee are read from the hot shot first, with the product's own
        // values handed to orDefault.
        val hotShotAvailable: Boolean = (hotShot?.hasInstallmentPromo).orDefault(productDetails.hasInstallmentPromo)
        val installmentBaseFee = (hotShot?.installmentPrice).orDefault(productDetails.installmentPrice)

        // Unavailable or sale-blocked products skip this block and reach the final return null.
        if (!productDetails.isUnavailable && !productDetails.isSaleBlocked) {
            // Only the statuses "unavailable" and "temporary_unavailable" count as not buyable;
            // any other status string, including an unexpected one, counts as buyable.
            val productIsBuyable = productDetails.saleAvailability.status != "unavailable" && productDetails.saleAvailability.status != "temporary_unavailable"
            // A banner belonging to a different product, or one whose sale status is not Buyable,
            // becomes null here, so a leftover banner cannot change this product's installment
            // price.
            val installmentBanner = bannerFlow.value?.takeIf { it.productId == productDetails.id && it.saleStatus == SaleStatus.Buyable }
            // The amount computed here goes into the dialog route together with the installment
            // count of each credit line. Both row variants below share that route.
            val installmentRequesting = commonUtils.calculateInstallmentPrice(productIsBuyable, hotShot, installmentBanner, productDetails.basePrice, productDetails.priceInfo, productDetails.finalPrice, priceSettings).amount
            val navigationDestination =
                AppDirections
                    .installmentDialog(InstallmentDialogRoute.Options(productDetails.creditLines.map { it.installmentsCount }, installmentRequesting, InstallmentRequestingFragment.Product))
            // The promo row takes priority. The "from" row needs a positive base fee and
            // installment availability, read from the hot shot's product price info when present
            // and from the product otherwise. Example: no promo and a base fee of 49 with
            // installments available gives InstallmentFrom(49, ...). A fee of 0 or null gives no
            // row.
            return when {
                hotShotAvailable ->
                    BuyboxRow(
                        content =
                            BuyboxRowContent.InstallmentPromo(
                                isBoxProduct = isBoxProduct,
                            ),
                        tag =
                            BuyboxTag.Navigate(
                                navigationDestination = navigationDestination,
                            ),
                        testTag = "product_installment_info",
                    )
                installmentBaseFee != null && installmentBaseFee > 0 && (hotShot?.product?.priceInfo?.isInstallmentAvailable ?: productDetails.priceInfo.isInstallmentAvailable) ->
                    BuyboxRow(
                        content =
                            BuyboxRowContent.InstallmentFrom(
                                installmentBaseFee = installmentBaseFee,
                                isBoxProduct = isBoxProduct,
                            ),
                        tag =
                            BuyboxTag.Navigate(
                                navigationDestination = navigationDestination,
                            ),
                        testTag = "product_installment_info",
                    )
                else -> null
            }
        }

        return null
    }

    /**
     * Acts only on the hot shot view whose type is "Current"; any other view type leaves this call
     * without effect.
     */
    private fun refreshHotShotCurrent() {
        val productType = productViewType
        if (productType is ProductViewType.HotShot && productType.hotShotType == "Current") {
            applyFilter(isReceiverMethodAllowed = false)
        }
    }

    private fun buildDepartmentInfo(
        productDetails: ProductDetails,
        defaultProductDepartment: Department?,
    ): BuyboxRow? {
        // No row unless the buy box contains the "department not selected" item, even when a
        // default department is set, because that item is the fallback for the rows below.
        val box = productDetails.buyBox ?: return null
        val notSelectedInfoSection = box.items?.firstOrNull { it.type == BuyBoxItemType.DepartmentAvailabilityDepartmentNotSelected } ?: return null

        val tag = BuyboxTag.Navigate(navigationDestination = AppDirections.departmentAvailability(productDetails.id))
        // The availability entry is matched by department id, and a missing entry counts as a
        // quantity of 0.
        val departmentAvailability = productDetails.departmentAvailabilities.orEmpty().firstOrNull { it.department.id == defaultProductDepartment?.id }
        val availableCount = departmentAvailability?.quantity ?: 0

        return when {
            // Example: a default department with quantity 3 gives InDepartment(name, 3).
            defaultProductDepartment != null && availableCount > 0 ->
                BuyboxRow(
                    content = BuyboxRowContent.InDepartment(defaultProductDepartment.name, availableCount),
                    tag = tag,
                )
            // A chosen department with no stock shows the date it becomes available, converted to
            // a local date in the device's default time zone. A missing date, or a negative
            // quantity that fails the takeIf, falls back to the generic item row with the salon
            // icon.
            defaultProductDepartment != null ->
                departmentAvailability
                    ?.availableFrom
                    ?.takeIf { availableCount == 0 }
                    ?.let {
                        BuyboxRow(
                            content =
                                BuyboxRowContent.InDepartmentFrom(
                                    defaultProductDepartment.name,
                                    date = it.atZone(ZoneId.systemDefault()).toLocalDate(),
                                ),
                            tag = tag,
                        )
                    } ?: buildBuyBoxItemSection(
                    item = notSelectedInfoSection,
                    icon = resourceIcon(XDResources.Icon.Salon24),
                    tag = tag,
                )
            else ->
                buildBuyBoxItemSection(
                    item = notSelectedInfoSection,
                    icon = resourceIcon(XDResources.Icon.Salon24),
                    tag = tag,
                )
        }
    }

    /**
     * The order of this list is the order of the rows in the section. Each builder runs inside
     * runHandlingErrors. The delivery-parts builder also receives the product's toString() as
     * logExceptions.
     */
    private fun buildSections(
        item: ProductDetails,
        shot: HotShot?,
        defaultProductDepartment: Department?,
        freeInPostShipmentText: String?,
        isBoxProduct: Boolean,
        hotShotViewList: Long?,
        productReviews: Long?,
    ): BuyboxSection {
        return BuyboxSection(
            contents =
                listOfNotNull(
                    runHandlingErrors { buildOfferInfo(item) },
                    runHandlingErrors { buildUnavailableInfo(item) },
                    runHandlingErrors { buildStockInfo(item) },
                    runHandlingErrors { buildAvailableInfo(item) },
                    runHandlingErrors(logExceptions = item.toString()) {
                        // hotShotViewList is forwarded only to this builder, and productReviews
                        // only to the services builder below.
                        buildDeliveryPartsInfoSection(item, hotShotViewList)
                    },
                    runHandlingErrors { buildServicesInfoSection(product = item, freeInPostShipmentText, productReviews) },
                    runHandlingErrors { buildInstallmentInfo(item, shot, isBoxProduct) },
                    runHandlingErrors { buildDepartmentInfo(item, defaultProductDepartment) },
                ),
        )
    }

    private companion object

    private enum class ProductViewKind {
        HOTSHOT,
        PRODUCT,
    }
}
