/*
 * Builds the product screen's buybox sections from product details, an optional hot shot and the
 * user's default department, and saves products to shopping lists. The ordered entries of
 * buildPurchaseOptions become one BuyboxItem, and entries that come out null are dropped. The
 * section builders return a BuyboxSectionItem or null, and each one attaches a navigation tag that
 * opens the matching screen or dialog. buildBuyBoxItem turns a server-provided BuyBoxItem into a
 * generic section. buildInstallmentInfo also reads the latest rolled-item state from
 * deferrableTextState, so its price reflects whatever that state holds when it is called.
 */
package pl.velvirix.feature.product

import java.time.ZoneId
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.BuyboxItem
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ProductAvailability2
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductSaleState.DetailedRolledItem
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.BuyBoxItem
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.common.uriSource

/**
 * Of the injected state holders, only deferrableTextState is read in this code, and only through
 * its current value inside buildInstallmentInfo.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val productRepository: DepartmentsRepository,
    private val productRepository2: HotShotRepository,
    private val shoppingListRepository: RecentProductsRepository,
    private val commentRepository: ProductsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val contentState: AccountService,
    private val viewType: ProductViewType,
    private val countdownTimer: CountdownController,
    private val productId2: Long,
    private val eventLocation: EventLocation,
    private val omnibusPricesHelper: OmnibusPricesFactory,
    private val priceFormatter: jz.b,
    private val dictionariesRepository: DictionariesRepository,
    private val hotShotFlow: cq.e_2<HotShot?>,
    private val departmentState: cq.e_2<Department?>,
    private val deferrableTextState: cq.e_2<DetailedRolledItem?>,
    private val countdownFlow: cq.e_2<Long?>,
    private val contentState2: cq.e_2<AccountService.State?>,
) : NavigationViewModel() {

    /**
     * Reads the user's list preference and then adds the product to the last used list or to a
     * chosen list. A Failure from reading the preference is passed on with the same exception, and
     * any exception thrown while adding is also returned as a Failure.
     */
    private suspend fun addToListFlow(): ResponseResult<Unit> =
        when (val cartOption = shoppingListsRepository.getShoppingListsOptions()) {
            is ResponseResult.Success<*> ->
                try {
                    when (cartOption.value) {
                        PurchaseListOptionType.SAVE_TO_LAST_USED -> addToLastUsedListFlow()
                        // UNKNOWN is handled the same way as ASK_WHICH_LIST, so an unrecognised
                        // preference still lets the user pick a list.
                        PurchaseListOptionType.ASK_WHICH_LIST, PurchaseListOptionType.UNKNOWN -> addToChosenList()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            is ResponseResult.Failure -> ResponseResult.Failure(cartOption.exception)
        }

    private fun buildPurchaseOptions(
        productDetails: ProductDetails,
        hotShot: HotShot?,
        defaultProductDepartment: Department?,
        freeInPostShipmentText: String?,
        isBoxProduct: Boolean,
        viewedHotShotId: Long?,
        hotShotTimeLeft: Long?,
    ): BuyboxItem = BuyboxItem(
        buildList {
            // The order of these adds is the order in which sections appear in the BuyboxItem.
            add(cachedItem { buildDeliveryInfoOrNull(productDetails) })
            add(cachedItem { buildSpecs(productDetails) })

            add(cachedItem { buildShippingInfo(productDetails) })
            add(cachedItem { buildPriceInfo(productDetails) })
            // Unlike the other entries, this one also passes the product's string form to
            // cachedItem.
            add(cachedItem(productDetails.toString()) { buildDeliveryInfo(productDetails, viewedHotShotId) })
            add(
                cachedItem {
                    buildFreeShippingInfo(
                        productDetails,
                        freeInPostShipmentText,
                        hotShotTimeLeft,
                    )
                }
            )
            add(cachedItem { buildHotShotInfo(productDetails, hotShot, isBoxProduct) })
            add(cachedItem { buildDepartmentInfo(productDetails, defaultProductDepartment) })
        }.filterNotNull()
    )

    private fun buildAvailableInfo(
        productDetails: ProductDetails,
    ): BuyboxSectionItem? {
        // These flags are the negations of the product flags, so both are true only for a product
        // that is neither a gift card nor ESD.
        val isGiftCard = !productDetails.isGiftCardAlias
        val isEsd = !productDetails.isEsd

        val isPresale = productDetails.marksAlias.orEmpty().contains(ProductMark.PRESALE)
        val availableStatuses = listOf("available", "available_on_request")

        // Example: a non-gift-card, non-ESD product with status "available_on_request" shows the
        // section, and so does a presale one with any status. An ESD product never shows it.
        val showAvailable = (isPresale && isGiftCard && isEsd) ||
                (isGiftCard && isEsd && productDetails.availabilityStatus.code in availableStatuses)

        return when {
            showAvailable -> {
                BuyboxSectionItem(
                    item = ProductAvailability2.Available(isPresale),
                    tag = BuyboxTag.NavigateTag(
                        navArgs = ProductFragments.Factory.toAvailabilityInfo(
                            productId =
                                productDetails.id,
                        ).toNavArgs(),
                    ) {
                        analytics.logHistoryOpen()
                    },
                    testTag = "product_available_info",
                )
            }

            else -> null
        }
    }

    private fun buildDepartmentAvailability(
        productDetails: ProductDetails,
        defaultProductDepartment: Department?,
    ): BuyboxSectionItem? {
        // Without a buybox entry of this type there is no department section at all, whatever the
        // stock is.
        val buyboxItem = productDetails.buyBoxAlias?.buyboxItemList
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DepartmentAvailabilityDepartmentNotSelected }
            ?: return null

        val departmentTag = BuyboxTag.NavigateTag(
            navArgs = NavigationRoute.ProductAvailabilityInDepartments(
                productDetails.id,
            ).toDestinationArgs(),
        )

        // Picks the availability row for the user's default department. A missing row counts as
        // zero units.
        val availability = productDetails.departmentsAvailabilityAlias.orEmpty()
            .firstOrNull { it.departmentHeaderAlias.id == defaultProductDepartment?.id }

        val availableUnitsCount = availability?.availableCountAlias ?: 0

        return when {
            // The cases are checked in order. For example, 3 units in the default department gives
            // the in-department item. 0 units with a delivery date gives the order-to-department
            // item. No default department gives the generic item.
            defaultProductDepartment != null && availableUnitsCount > 0 -> {
                BuyboxSectionItem(
                    item = ProductAvailability2.ProductInFavouriteDepartment(
                        favouriteDepartmentName = defaultProductDepartment.name,
                        availableUnitsCount = availableUnitsCount,
                    ),
                    tag = departmentTag,
                )
            }

            defaultProductDepartment != null && availability?.deliveryDateAlias != null && availableUnitsCount == 0 -> {
                BuyboxSectionItem(
                    item = ProductAvailability2.OrderToFavouriteDepartment(
                        favouriteDepartmentName = defaultProductDepartment.name,
                        deliveryDate = availability?.deliveryDateAlias!!.atZone(ZoneId.systemDefault())
                            .toLocalDate(),
                    ),
                    tag = departmentTag,
                )
            }

            else -> {
                // The fallback keeps the server texts and the Salon24 icon, and it shares the same
                // department-availability tag as the other cases.
                buyboxItem.buildBuyBoxItem(
                    icon = XDResources.Icon.Salon24.iconSource(),
                    tag = departmentTag,
                )
            }
        }
    }

    private fun clearCurrentHotShot() {
        // The local copy lets the `is` check smart-cast so that hotShotType can be read.
        val viewType = viewType
        if (viewType is ProductViewType.HotShot && viewType.hotShotType == "Current") {
            loadHotShot(forceLoad = false)
        }
    }

    private fun buildNotAvailableInfo(
        productDetails: ProductDetails,
    ): BuyboxSectionItem? {
        return when {
            // Only ESD products that are not gift cards get the ESD delivery section. Every other
            // product gets null.
            !productDetails.isGiftCardAlias && productDetails.isEsd ->
                BuyboxSectionItem(
                    item = ProductAvailability2.EsdDelivery,
                    tag = BuyboxTag.NavigateTag(
                        navArgs = ProductFragments.Factory.toEsdDeliveryInfo(
                            productId =
                                productDetails.id,
                        ).toNavArgs(),
                    ),
                )

            else -> null
        }
    }

    /**
     * The main text is always the first title entry and the subtitle is always the first subtitle
     * entry, with any extra texts added after them.
     */
    private fun BuyBoxItem.buildBuyBoxItem(
        titleColor: XDResources.Color? = null,
        additionalTitleTexts: List<ProductAvailability2.Generic.Text> = emptyList(),
        additionalSubtitleTexts: List<ProductAvailability2.Generic.Text> = emptyList(),
        additionalBadgeInfoText: String? = null,
        icon: ImageSource? = null,
        tag: Any? = null,
        testTag: String? = null,
    ): BuyboxSectionItem = BuyboxSectionItem(
        item = ProductAvailability2.Generic(
            titleTexts = buildList {
                add(
                    ProductAvailability2.Generic.Text(
                        text = texts.getValue("MainText").toDeferrableString(),
                        color = titleColor,
                    ),
                )
                addAll(additionalTitleTexts)
            },
            subtitleTexts = buildList {
                add(
                    ProductAvailability2.Generic.Text(
                        text = texts.getValue("Subtitle").toDeferrableString(),
                    ),
                )
                addAll(additionalSubtitleTexts)
            },
            // Without an explicit icon, the photo from the item type's dictionary entry is used
            badgeIcon = icon ?: dictionariesRepository.buyboxItemDictionary[buyboxItemType]
                ?.photo?.url?.uriSource(),
            badgeInfoText = additionalBadgeInfoText,
        ),
        tag = tag,
        testTag = testTag,
    )

    private fun buildInstallmentInfo(
        productDetails: ProductDetails,
        hotShot: HotShot?,
        isBoxProduct: Boolean,
    ): BuyboxSectionItem? {
        val isFreeInstallment = hotShot?.hasFreeInstallment.orDefault(productDetails.hasFreeInstallment)
        val installmentEntryPoint = hotShot?.installmentFrom.orDefault(productDetails.installmentFrom)
        // Gift cards and ESD products never show installments, and this check returns before any
        // price is computed.
        if (productDetails.isGiftCardAlias || productDetails.isEsd) return null
        // Every status except the two unavailable codes counts as available for pricing.
        val isAvailable = productDetails.availabilityStatus.code !in listOf("unavailable", "temporary_unavailable")

        // The rolled-item state is used only when it refers to this product and is buyable.
        // Otherwise, no current hot shot details go to the price factory.
        val currentHotShot = deferrableTextState.value?.takeIf {
            it.productId == productDetails.id && it.saleStatus == SaleStatus.Buyable
        }

        // The total price from the omnibus price factory becomes the amount offered in the
        // installment dialog, together with the installment counts from the product's credit
        // lines.
        val displayPrice = omnibusPricesHelper.create(
            available = isAvailable,
            hotShot = hotShot,
            currentHotShotDetails = currentHotShot,
            priceBundleDetails = productDetails.bundleDetails,
            productPriceInfo = productDetails.priceInfo,
            priceBundleInfo = productDetails.bundlePriceInfo,
            priceFormatter = priceFormatter,
        )
            .totalPrice
        val installmentRequestingFragmentsOptions =
            InstallmentDialogRoute.Options(
                installmentsNumberList = productDetails.creditLines.map { it.installmentsNumber },
                totalAmount = displayPrice,
                productType = InstallmentRequestingFragment.Product,
            )
        val tag = BuyboxTag.NavigateTag(
            navArgs = NavigationRoute.InstallmentDialog(
                installmentsOptions =
                    installmentRequestingFragmentsOptions,
            ).toDestinationArgs(),
        )
        // Free installment takes precedence. An entry point is used only when it is above 0.0, so
        // an entry point of 0.0 or null gives no section.
        return when {
            isFreeInstallment -> BuyboxSectionItem(
                item = ProductAvailability2.FreeInstallment(isBoxProduct),
                tag = tag,
                testTag = "product_installment_info",
            )

            installmentEntryPoint != null && installmentEntryPoint > 0.0 -> {
                // The hot shot product's installmentsAvailable flag is used when present.
                // Otherwise, the product's own flag is used.
                val isPossible = hotShot?.product?.priceInfo?.installmentsAvailable
                    ?: productDetails.priceInfo.installmentsAvailable
                when {
                    isPossible -> BuyboxSectionItem(
                        item = ProductAvailability2.Installment(installmentEntryPoint, isBoxProduct),
                        tag = tag,
                        testTag = "product_installment_info",
                    )

                    else -> null
                }
            }
            else -> null
        }
    }

    enum class ProductSource {
        HOTSHOT,
        PRODUCT,
    }

    private companion object
}
