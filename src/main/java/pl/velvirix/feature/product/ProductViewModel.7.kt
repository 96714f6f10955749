/*
 * Builds the product screen as an ordered list of UI items by recombining many state flows
 * whenever any one of them emits. Loaded product details, hot shot data, action button state,
 * sections, reservation and countdown timers, recommendations, content zones and a remote trade-in
 * flag all go into one builder lambda. While loading, the builder returns a skeleton. When nothing
 * is loaded, it returns an empty list. Otherwise it returns the full screen, and as side effects
 * it sets content visibility, availability and current product id and marks the product as viewed.
 * Any exception is reported, shown as a snackbar and turned into an empty list.
 */
package pl.velvirix.feature.product

import ui.product.ProductMaxBuyCountType
import config.RemoteConfigManager
import featureconfig.FeatureConfig
import app.delivery.DateFormats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ComposableUtils
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductHeaderSkeletonItem
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.orElseInvoke
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.CartRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ValidationCode
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import app.product.ProductBasicDataFactory

class ProductViewModel : NavigationViewModel() {
    private val analyticsEvents: AnalyticsEvents
    private val comparatorRepository: ComparatorRepository
    private val screenTracker: ScreenTracker
    private val productId: String
    private val departmentsRepository: DepartmentsRepository
    private val hotShotRepository: HotShotRepository
    private val productsRepository: ProductsRepository
    private val timeRepository: TimeRepository
    private val recentProductsRepository: RecentProductsRepository
    private val shoppingListsRepository: ShoppingListsRepository
    private val globalParametersRepository: GlobalParametersRepository
    private val accountService: AccountService
    private val viewType: ProductViewType
    private val clock: Clock
    private val deliveryCountdown: CountdownController
    private val auctionCountdown: CountdownController
    private val startTimeMillis: Long
    private val buildVersionChecker: BuildVersionChecker
    private val featureConfig: FeatureConfig
    private val basicDataFactory: ProductBasicDataFactory
    private val remoteConfigManager: RemoteConfigManager
    private val refreshState: MutableStateFlow<Boolean>
    private val productDetailsState: MutableStateFlow<ProductDetails?>
    private val hotShotState: MutableStateFlow<HotShot?>
    private val productAvailableState: MutableStateFlow<Boolean>
    private val contentZonesState: MutableStateFlow<List<ContentRepository.ContentEntry>>
    private val reservationState: MutableStateFlow<CartRepository.Reservation?>
    private val actionButtonsState: Flow<ActionButtonsState?>
    private val sectionsState: Flow<ProductSectionsState>
    private val currentTimeState: MutableStateFlow<Long>
    private val selectedProductIdState: MutableStateFlow<String?>
    private val hotShotTimeLeftState: MutableStateFlow<Long?>
    private val promotionTimeLeftState: MutableStateFlow<Long?>
    private val reservationTimeLeftState: MutableStateFlow<Long?>
    private val dialogState: MutableStateFlow<Boolean>
    private val recommendationsState: MutableStateFlow<List<ContentZoneProduct>>

    /**
     * The item builder reads this only to pick the skeleton header variant; a null value is
     * treated the same as PRODUCT.
     */
    private var currentKind: ProductSource? = null

    private companion object

    /**
     * Whether the screen shows a hot shot or a regular product.
     */
    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Builds the product screen's item list from the loaded product, hot shot and section states.
     */
    private fun prepareItemsFlow(): Flow<List<Any>> {
        // Each of the fourteen sources must have emitted at least once before the first list is
        // built, so a pending action button state (nulls are filtered out) holds back the whole
        // screen.
        return Flows.combineLatest(
            productDetailsState,
            hotShotState,
            screenState.map { it.isLoading },
            currentTimeState,
            actionButtonsState.filterNotNull(),
            sectionsState,
            selectedProductIdState,
            reservationState,
            hotShotTimeLeftState,
            promotionTimeLeftState,
            recommendationsState,
            contentZonesState,
            reservationTimeLeftState,
            remoteConfigManager.tradeInEnabled()
        ) { productDetails, hotShot, showSkeleton, currentTime, actionButtons, sections, selectedProductId,
            reservation, hotShotTimeLeft, promotionTimeLeft, recommendations, contentZones, reservationTimeLeft,
            tradeInEnabled ->
            if (showSkeleton) {
                // Loading takes precedence over any already-loaded data: content is hidden and
                // only the skeleton header plus placeholderItems are shown.
                contentVisibleState.update { false }
                val isHotShotScreen = currentKind == ProductSource.HOTSHOT
                return@combineLatest listOf(ProductHeaderSkeletonItem(isHotShotScreen)) + placeholderItems
            }

            // With neither a product nor a hot shot loaded, the screen is marked unavailable and
            // renders nothing.
            if (productDetails == null && hotShot == null) {
                productAvailableState.update { false }
                return@combineLatest emptyList()
            }

            contentVisibleState.update { true }
            // Regular product details win when present; otherwise the hot shot's embedded product
            // is used. requireNotNull cannot throw here because the previous check ruled out both
            // being null.
            val details = productDetails.orElseInvoke { requireNotNull(hotShot).product }
            currentProductIdState.update { details.id }
            productAvailableState.update { true }
            // This runs on every recombination, for example every currentTimeState emission, not
            // only on the first render.
            productsRepository.markViewed(details.id)

            // Builders may return null for sections that do not apply; nulls are kept here to
            // preserve order and removed at the end.
            val items = mutableListOf<Any?>()
            val hasReservation = reservation != null

            items.add(
                navigationEvents.buildHeader(
                    productId,
                    hotShot,
                    details,
                    currentTime,
                    reservation,
                    priceLabelFormatter,
                    contentZones,
                    formatPrice
                )
            )
            items.add(navigationEvents.buildHotShot(hotShot))

            val status = details.onlineAvailability.status
            // Both status strings count as unavailable; any other status, including an unknown
            // one, lets a promotion be shown.
            val isUnavailable = status == "unavailable" || status == "temporary_unavailable"
            // Promotion badges are shown only for regular products that can be bought
            val promotion = if (hotShot != null || isUnavailable) null else details.promotionInfo

            val inComparator = actionButtons.inComparator
            val mainAction = actionButtons.mainAction
            val mainActionLoading = actionButtons.mainActionLoading

            // Only one badge is chosen, in this priority: reservation countdown, a promotion with
            // a discount and no code, the hot shot buy limit, then the per-SKU product limit.
            val badge = if (hasReservation) {
                val countdown = reservationTimeLeft?.let { timeLeft ->
                    val seconds = (timeLeft / 1000).toInt()

                    resource(
                        R.string.product_countdown_label,
                        deferrableStringArg(
                            resource(
                                R.string.product_countdown_time,
                                stringArg((seconds / 3600 % 24).toString().padStart(2, '0')),
                                stringArg((seconds / 60 % 60).toString().padStart(2, '0')),
                                stringArg((seconds % 60).toString().padStart(2, '0'))
                            )
                        )
                    )
                }
                // A reservation without a known time left still yields a Countdown badge, built
                // from the empty fallback of the null countdown.
                ProductMaxBuyCountType.Countdown(countdown.orEmpty())
            } else if (promotion != null && promotion.code == null && promotion.discount != null) {
                val discount = promotion.discount!!
                val basePrice = formatPrice.formatPrice(details.price.value)
                val dateEnds = DateFormats.dateDotted.format(promotion.endDate)

                ProductMaxBuyCountType.Promotion(discount, basePrice, dateEnds)
            } else if (hotShot != null) {
                // A hot shot without maxBuyCount leaves the badge null.
                hotShot.maxBuyCount?.let { ProductMaxBuyCountType.HotShot2(it) }
            } else if (details.productLimitation?.codeValue == ValidationCode.ProductLimitOnSKU) {
                // The default limit badge applies only when the limitation's code is
                // ProductLimitOnSKU; other limitation codes show no badge.
                details.productLimitation?.let { ProductMaxBuyCountType.Default(it.maxBuyLimit) }
            } else {
                null
            }

            val onShoppingList = actionButtons.onShoppingList

            // The rent action shows the price of the longest rental period
            val rentAction = details.rentInfo?.periodPrices?.maxByOrNull { it.period }?.let { periodPrice ->
                val price = resource(
                    R.string.product_rent_price,
                    deferrableStringArg(formatPrice.formatPrice(periodPrice.price))
                )
                ProductActionButtonsItem.RentActionData(price)
            }

            // rentAction is null when there is no rent info, no period prices or an empty price
            // list, since maxByOrNull returns null for an empty list.
            items.add(
                ProductActionButtonsItem(
                    inComparator,
                    mainAction,
                    mainActionLoading,
                    badge,
                    onShoppingList,
                    rentAction
                )
            )

            // The card receives the department from the sections state and both countdown values,
            // which can be null when no timer is running.
            items.add(
                buildProductCard(
                    details,
                    hotShot,
                    sections.department,
                    selectedProductId,
                    hasReservation,
                    hotShotTimeLeft,
                    promotionTimeLeft
                )
            )

            items.add(createStockStatus(details))

            // The trade-in item is inserted only while the remote flag is true; because the flag
            // is itself a combined flow, toggling it rebuilds the list.
            if (tradeInEnabled) {
                items.add(createTradeInInfo(details))
            }

            items.add(navigationEvents.buildBadges(contentZones))

            items.add(
                navigationEvents.buildVariants(
                    details,
                    priceLabelFormatter,
                    hotShot,
                    reservation,
                    formatPrice
                )
            )

            items.add(navigationEvents.buildHighlights(details))

            items.add(navigationEvents.buildDescription(details, onLinkClick))

            val comments = sections.comments
            val isHotShot = hotShot != null

            // If featured comments exist, they are shown. A regular product without comments gets
            // the ComposableUtils entry instead. A hot shot without comments gets null, which
            // drops the section.
            items.add(
                if (!comments.isNullOrEmpty()) {
                    navigationEvents.buildFeaturedComments(details, comments, isHotShot)
                } else if (!isHotShot) {
                    ComposableUtils
                } else {
                    null
                }
            )

            val questionsResult = sections.questions
            val questions = questionsResult?.items ?: emptyList()

            // The Q&A section is omitted only for hot shots with no questions; regular products
            // always get the item, even with an empty question list.
            items.add(
                if (isHotShot && questions.isEmpty()) {
                    null
                } else {
                    // Each question becomes a QuestionItem with its formatted creation time,
                    // paired with its answer count; the null and false arguments are fixed for
                    // every question here.
                    val data = questions.map { question ->
                        QuestionsAndAnswersItem.QuestionData(
                            QuestionItem(
                                question.product.id.toString(),
                                question.author.name,
                                question.createTime,
                                dateTextFormatter.format(question.createTime),
                                null,
                                false,
                                question.body,
                                null,
                                id = question.id
                            ),
                            question.answers.count
                        )
                    }

                    // The total comes from the statistics rather than from the number of loaded
                    // questions. It may be null when the result or its statistics are missing, and
                    // intOrZero receives that nullable value.
                    val totalQuestions = questionsResult?.statistics?.totalCount.intOrZero()

                    QuestionsAndAnswersItem(data, totalQuestions, isHotShot)
                }
            )

            items.add(navigationEvents.buildRecommendations(details, recommendations))

            items.add(navigationEvents.buildCategoryTree(breadcrumbs, details))

            // The insertion order above defines the on-screen order; dropping nulls removes
            // inapplicable sections without leaving gaps.
            items.filterNotNull()
        }.catch { e ->
            errorReporter.handleError(e)
            uiMessageState.update { e.snackbarFromThrowable() }
            emit(emptyList())
        }
    }
}
