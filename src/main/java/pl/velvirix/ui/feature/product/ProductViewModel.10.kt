/*
 * Builds the product screen as one ordered list of row models that changes over time. It merges
 * product details, the hot-shot offer, loading state, a clock, box, offer, content-zone and
 * content-block data, and section visibility. ProductViewModel keeps each input in its own
 * MutableStateFlow, and prepareItemsFlow combines their latest values, so any single change
 * rebuilds the whole list. While loading it shows a loading row and placeholders. Once details or
 * a hot shot exist, it marks the content visible and ready, records the product as recently
 * viewed, and chooses the purchase-limit, rent, review and question rows by rules that treat hot
 * shots differently. Failures are reported and become an error state with an empty list.
 */
package pl.velvirix.ui.feature.product

import dates.DateFormats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import limits.PurchaseLimit
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.orElse
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.CommonUtils
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.CartRepository
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.RecentlyViewedRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ValidationCode
import pl.velvirix.lib_ui_common.FeatureFlags
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.deferredArg
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resString
import pl.velvirix.lib_ui_common.textArg
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.common.composables.EmptyReviewsItem
import pl.velvirix.ui.feature.product.common.composables.LoadingItem
import pl.velvirix.ui.feature.product.common.composables.MainActionsItem
import pl.velvirix.ui.feature.product.common.composables.PostData
import pl.velvirix.ui.feature.product.common.composables.QuestionsItem
import sections.SectionVisibility

/**
 * Receives the product id and its collaborators through the constructor, and keeps the screen's
 * inputs as private state flows that only prepareItemsFlow reads together.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: NavManager,
    private val productId: String,
    private val productRepository2: ProductDetailsRepository,
    private val cartRepository: CartRepository,
    private val recentlyViewedRepository: RecentlyViewedRepository,
    private val questionsRepository: QuestionsRepository,
    private val commentsRepository: CommentsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val sessionManager: SessionManager,
    private val productViewType: ProductViewType,
    private val commonUtils2: CommonUtils,
    private val countdownTimer3: CountdownTimer,
    private val countdownTimer2: CountdownTimer,
    private val featureFlags: FeatureFlags,
    private val chatBubbleManager: ChatBubbleManager,
    private val sectionVisibility: SectionVisibility
) : NavigationViewModel() {
    companion object {}

    /**
     * Tells which kind of product is being loaded; prepareItemsFlow reads it only to style the
     * loading row.
     */
    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Either this or hotShotState must be non-null before any product rows are built; when both
     * are set, the header, price, reviews and questions still take hotShot into account.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    private val hotShotState = MutableStateFlow<HotShot?>(null)
    /**
     * Set to true only when a product list has been built, and reset to false when neither details
     * nor a hot shot is present.
     */
    private val itemsReadyState = MutableStateFlow(false)
    private val contentBlocksState = MutableStateFlow<List<ContentRepository.ContentBlock>>(emptyList())
    private val boxInfoState = MutableStateFlow<BoxRepository.BoxInfo?>(null)
    private val mainActionsFlow: Flow<MainActionsState?> = MutableStateFlow(null)
    private val productExtrasFlow: Flow<ProductExtras> = MutableStateFlow(ProductExtras())
    /**
     * Passed to the header row, so each update rebuilds every row, not just the header.
     */
    private val currentTimeState = MutableStateFlow(0L)
    private val offerTextState = MutableStateFlow<String?>(null)
    private val offerFromState = MutableStateFlow<Long?>(null)
    private val offerToState = MutableStateFlow<Long?>(null)
    /**
     * Milliseconds left on a box purchase limit; it is read only when boxInfoState is non-null.
     */
    private val buyLimitTimeLeftState = MutableStateFlow<Long?>(null)
    private val contentZoneProductsState = MutableStateFlow<List<ContentZoneProduct>>(emptyList())
    /**
     * Null until set; null counts as not a hot shot when the loading row is chosen.
     */
    private var currentSource: ProductSource? = null

    /**
     * Returns rows typed as Any because each section has its own model class; the order in which
     * rows are added below is the order shown on screen.
     */
    private fun prepareItemsFlow(): Flow<List<Any>> {
        // combine emits nothing until every source has emitted once; main actions may still be
        // null, and their row is then left out.
        return Flows.combineLatest(
            productDetailsState,
            hotShotState,
            screenState.map { it.isLoading },
            currentTimeState,
            mainActionsFlow,
            productExtrasFlow,
            offerTextState,
            boxInfoState,
            offerFromState,
            offerToState,
            contentZoneProductsState,
            contentBlocksState,
            buyLimitTimeLeftState,
            sectionVisibility.enabledFlow()
        ) { details, hotShot, isLoading, currentTime, actions, extras, offerText, boxInfo, offerFrom, offerTo,
            contentZoneProducts, contentBlocks, buyLimitTimeLeft, showExtraInfo ->
            if (isLoading) {
                // Loading wins over any data already loaded, so the product content is hidden even
                // if details exist.
                contentVisibleState.update { false }
                return@combineLatest listOf(LoadingItem(currentSource == ProductSource.HOTSHOT)) + placeholderItems
            }
            // Nothing can be drawn without a product, so the list is empty and the screen is
            // marked not ready.
            if (details == null && hotShot == null) {
                itemsReadyState.update { false }
                return@combineLatest emptyList()
            }
            contentVisibleState.update { true }
            // The checkNotNull cannot fail here, because the step above returned early when both
            // values were null.
            val product = details.orElse { checkNotNull(hotShot).toProductDetails() }
            loadedProductIdState.update { product.id }
            itemsReadyState.update { true }
            // This runs on every emission that gets this far, including rebuilds caused only by
            // clock ticks, so the same id can be added many times.
            recentlyViewedRepository.add(product.id)

            val items = mutableListOf<Any?>()
            // A box limit takes priority over every other purchase limit and also changes how the
            // offer row is built.
            val hasBoxLimit = boxInfo != null
            items.add(
                itemsFactory.createHeaderItem(
                    productId, hotShot, product, currentTime, boxInfo, resourceProvider, contentBlocks, priceFormatter
                )
            )
            items.add(itemsFactory.createHotShotItem(hotShot))

            val status = product.availability.status
            // Only these two exact status strings count as unavailable; any other status keeps
            // promotions eligible.
            val isUnavailable = status == "unavailable" || status == "temporary_unavailable"
            // Promotions are not shown for hot shots nor for unavailable products
            val promotionInfo = if (hotShot == null && !isUnavailable) product.promotionInfo else null

            val purchaseLimit = when {
                hasBoxLimit -> {
                    // Example: 3725000 ms gives 3725 s, which shows as 01:02:05. The hour field is
                    // taken modulo 24, so it stays within 00 to 23. With no time left the limit
                    // still appears, but with empty text.
                    val timeLeft = buyLimitTimeLeft?.let { millis ->
                        val seconds = (millis / 1000).toInt()
                        resString(
                            R.string.product_buy_limit_max_count_box,
                            deferredArg(
                                resString(
                                    R.string.hours_minutes_seconds,
                                    textArg((seconds / 3600 % 24).toString().padStart(2, '0')),
                                    textArg((seconds / 60 % 60).toString().padStart(2, '0')),
                                    textArg((seconds % 60).toString().padStart(2, '0'))
                                )
                            )
                        )
                    }
                    PurchaseLimit.BoxLimit(timeLeft.orEmpty())
                }
                // Only a percent promotion without a promo code becomes a limit; it shows the
                // discount, the formatted current price and the promotion's end date.
                promotionInfo != null && promotionInfo.promoCode == null && promotionInfo.percentDiscount != null ->
                    PurchaseLimit.Promotion(
                        promotionInfo.percentDiscount!!,
                        priceFormatter.formatPrice(product.price.value),
                        DateFormats.dateFormatter.format(promotionInfo.endDate)
                    )
                // For a hot shot without an order limit the result is null, and the SKU rule below
                // is not tried.
                hotShot != null -> hotShot.orderLimit?.let { PurchaseLimit.HotShotLimit(it.toInt()) }
                // A missing limitation also has a null code, so it lands here and yields no limit.
                product.limitation?.code != ValidationCode.ProductLimitOnSKU -> null
                else -> product.limitation?.let { PurchaseLimit.SkuLimit(it.limit) }
            }

            // The rent action advertises the price of the longest rental period
            val rentAction = product.rentInfo?.periodPrices?.maxByOrNull { it.months }?.let { price ->
                MainActionsItem.RentAction(
                    resString(
                        R.string.product_renting_action_subtitle,
                        deferredArg(priceFormatter.formatPrice(price.price))
                    )
                )
            }
            // A null row here is removed by the final filterNotNull, and the rent action rides
            // inside the main actions row.
            items.add(
                actions?.let {
                    MainActionsItem(
                        it.comparator, it.mainAction, it.isLoading, purchaseLimit, it.shoppingList,
                        rentAction
                    )
                }
            )
            // The box flag and the offer window are passed so that the offer row can match the
            // limit chosen above.
            items.add(buildOfferItem(product, hotShot, extras.department, offerText, hasBoxLimit, offerFrom, offerTo))
            items.add(buildSpecificationItem(product))
            // The extra info row appears only while the section-visibility flow reports it as
            // enabled.
            if (showExtraInfo) {
                items.add(buildExtraInfoItem(product))
            }
            items.add(itemsFactory.createContentItem(contentBlocks))
            items.add(itemsFactory.createPriceItem(product, resourceProvider, hotShot, boxInfo, priceFormatter))
            items.add(itemsFactory.createParametersItem(product))
            items.add(itemsFactory.createDescriptionItem(product, descriptionFormatter))

            // Review rules: if comments exist, a reviews row is shown; a regular product with no
            // comments gets a placeholder row; a hot shot with no comments gets no row.
            val comments = extras.comments
            val isHotShot = hotShot != null
            items.add(
                if (!comments.isNullOrEmpty()) {
                    itemsFactory.createReviewsItem(product, comments, isHotShot)
                } else if (!isHotShot) {
                    EmptyReviewsItem
                } else {
                    null
                }
            )

            val questionsResult = extras.questions
            val questions = questionsResult?.items.orEmpty()
            // A hot shot with no questions drops the section, while a regular product keeps it
            // even when empty. The total comes from the statistics and falls back to zero when
            // they are missing.
            val questionsItem = if (isHotShot && questions.isEmpty()) {
                null
            } else {
                QuestionsItem(
                    questions.map { question ->
                        QuestionsItem.Question(
                            PostData(
                                question.id.value.toString(),
                                question.author.name,
                                question.createdAt,
                                relativeDateFormatter.formatDate(question.createdAt),
                                null,
                                false,
                                question.content,
                                null,
                                answersCount = question.answersCount
                            ),
                            question.rating.score
                        )
                    },
                    questionsResult?.statistics?.total.orZero(),
                    isHotShot
                )
            }
            // The rows after this one (content zone and accessories) are added for every product,
            // whether it is a hot shot or not.
            items.add(questionsItem)
            items.add(itemsFactory.createContentZoneItem(product, contentZoneProducts))
            items.add(itemsFactory.createAccessoriesItem(accessories, product))
            // Removes every null row added above, so optional sections simply disappear instead of
            // leaving gaps.
            items.filterNotNull()
        }.catch { throwable ->
            // On failure report the error, expose the error state and show no items
            errorReporter.report(throwable)
            // Catching here ends the flow after the empty list is emitted, so later state changes
            // no longer rebuild the rows.
            errorState.update { throwable.toErrorState() }
            emit(emptyList())
        }
    }
}
