/*
 * Loads five product carousels (bestsellers, chosen for you, last watched, recommended, week
 * promotions), maps them to display items and reports analytics for them. Each carousel has a
 * launched Job, a done flag and a nullable raw list, each held in a MutableStateFlow. A load
 * method fills the list and then sets the flag, and the matching reset method cancels the job and
 * clears both. productsFlow combines the five mapped lists into ProductsItem rows, while click and
 * view tracking look displayed products back up in the raw lists to build analytics products.
 */
package pl.velvirix.lib_interactor

import app.display.PriceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.booleanOrTrue
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItem.Product
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.CarouselProductQueryItem
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.extensions.toAnalyticsCarouselProduct
import pl.velvirix.lib_ui_common.extensions.toAnalyticsContentZoneProduct
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.lib_ui_common.util.normalUrl

/**
 * productWidthPxCalculator receives the number of products in one carousel and returns the
 * productWidthPx set on that carousel's row. The formatter and price factory parameters default to
 * the objects of the same name.
 */
class CarouselProductsInteractor(
    private val priceFormatter: PriceFormatter = PriceFormatter,
    private val omnibusPricesHelper: OmnibusPricesFactory = OmnibusPricesFactory,
    private val productStringProvider: ProducerNameFormatter = ProducerNameFormatter,
    private val viewItemListEventsHandler: ViewItemListEventsHandler,
    private val analyticsEvents: AnalyticsEvents,
    internal val errorReporter: ErrorHandler,
    private val contentRepository: ContentRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    internal val productsRepository: ProductsRepository,
    internal val productWidthPxCalculator: (Int) -> Int
) {
    /**
     * Holds the running or last launched load for each carousel. A load call is skipped while its
     * job is active, and the reset methods cancel it and set it back to null.
     */
    private var chosenForYouJob: Job? = null
    private var bestsellersJob: Job? = null
    private var lastWatchedJob: Job? = null
    private var recommendedJob: Job? = null
    private var weekPromotionsJob: Job? = null

    // Each flag turns true once its load has finished and blocks further loads until reset
    private val _chosenForYouLoading = MutableStateFlow(false)
    val chosenForYouLoading: Flow<Boolean> = _chosenForYouLoading
    private val _bestsellersLoading = MutableStateFlow(false)
    val bestsellersLoading: Flow<Boolean> = _bestsellersLoading
    internal val _lastWatchedLoading = MutableStateFlow(false)
    val lastWatchedLoading: Flow<Boolean> = _lastWatchedLoading
    private val _recommendedLoading = MutableStateFlow(false)
    val recommendedLoading: Flow<Boolean> = _recommendedLoading
    private val _weekPromotionsLoading = MutableStateFlow(false)
    val weekPromotionsLoading: Flow<Boolean> = _weekPromotionsLoading

    /**
     * Null means not loaded or reset. An empty response is also stored as null, so both cases map
     * to an empty carousel.
     */
    private val _bestsellersProducts =
        MutableStateFlow<List<ContentZoneProduct>?>(null)
    val bestsellersProductsFlow: Flow<List<Product>> =
        _bestsellersProducts.map { mapContentProducts(it.orEmpty()) }
    private val _chosenForYouProducts =
        MutableStateFlow<List<ContentZoneProduct>?>(null)
    val chosenForYouProductsFlow: Flow<List<Product>> =
        _chosenForYouProducts.map { mapContentProducts(it.orEmpty()) }
    /**
     * Unlike the other four lists, this one holds CarouselProductQueryItem. It is mapped with
     * mapCarouselQueryItems and matched in analytics by its plain id.
     */
    internal val _lastWatchedItems =
        MutableStateFlow<List<CarouselProductQueryItem>?>(null)
    val lastWatchedProductsFlow: Flow<List<Product>> =
        _lastWatchedItems.map { mapCarouselQueryItems(it.orEmpty()) }
    private val _recommendedProducts =
        MutableStateFlow<List<ContentZoneProduct>?>(null)
    val recommendedProductsFlow: Flow<List<Product>> =
        _recommendedProducts.map { mapContentProducts(it.orEmpty()) }
    private val _weekPromotionsProducts =
        MutableStateFlow<List<ContentZoneProduct>?>(null)
    val weekPromotionsProductsFlow: Flow<List<Product>> =
        _weekPromotionsProducts.map { mapContentProducts(it.orEmpty()) }

    /**
     * A MutableSharedFlow with no replay or buffer. emit suspends the loading coroutine until
     * every current collector of eventsFlow has taken the message, and a message sent while
     * nothing collects is dropped.
     */
    internal val _eventsChannel = MutableSharedFlow<UIMessage>()
    val eventsFlow: Flow<UIMessage> = _eventsChannel

    /**
     * Per carousel, the ids already reported as viewed, so each product is sent once per carousel.
     * The reset methods do not clear these lists.
     */
    private data class AnalyticState(
        val bestsellersProductsViewed: MutableList<String>,
        val chosenForYouProductsViewed: MutableList<String>,
        val lastWatchedProductsViewed: MutableList<String>,
        val recommendedProductsViewed: MutableList<String>,
        val weekPromotionsProductsViewed: MutableList<String>
    )

    private val productsViewed = AnalyticState(
        bestsellersProductsViewed = mutableListOf(),
        chosenForYouProductsViewed = mutableListOf(),
        lastWatchedProductsViewed = mutableListOf(),
        recommendedProductsViewed = mutableListOf(),
        weekPromotionsProductsViewed = mutableListOf()
    )

    /**
     * Rows are built in display order: bestsellers, chosen for you, week promotions, last watched,
     * recommended. This differs from the argument order given to combineLatest, so the lambda's
     * parameter names must follow the argument order. Empty carousels are filtered out. For
     * example, with only bestsellers (3 products) and recommended (5) loaded, the result is two
     * rows, bestsellers first, with widths from productWidthPxCalculator(3) and
     * productWidthPxCalculator(5).
     */
    val productsFlow =
        Flows.combineLatest(
            chosenForYouProductsFlow,
            recommendedProductsFlow,
            bestsellersProductsFlow,
            weekPromotionsProductsFlow,
            lastWatchedProductsFlow
        ) { chosenForYou, recommended, bestsellers, weekPromotions, lastWatched ->

            listOf(
                ProductsItem(
                    type = ProductsItem.ProductsType.BESTSELLERS,
                    products = bestsellers,
                    productWidthPx = productWidthPxCalculator(bestsellers.size),
                    showSkeleton = false
                ),
                ProductsItem(
                    type = ProductsItem.ProductsType.CHOSEN_FOR_YOU,
                    products = chosenForYou,
                    productWidthPx = productWidthPxCalculator(chosenForYou.size),
                    showSkeleton = false
                ),
                ProductsItem(
                    type = ProductsItem.ProductsType.WEEK_PROMOTIONS,
                    products = weekPromotions,
                    productWidthPx = productWidthPxCalculator(weekPromotions.size),
                    showSkeleton = false
                ),
                ProductsItem(
                    type = ProductsItem.ProductsType.LAST_WATCHED,
                    products = lastWatched,
                    productWidthPx = productWidthPxCalculator(lastWatched.size),
                    showSkeleton = false
                ),
                ProductsItem(
                    type = ProductsItem.ProductsType.RECOMMENDED,
                    products = recommended,
                    productWidthPx = productWidthPxCalculator(recommended.size),
                    showSkeleton = false
                )
            )
        }.map { carousels ->
            carousels.filter { it.products.isNotEmpty() }
        }.onStart {
            // Gives collectors a first, empty value at once, before any combined value arrives.
            emit(emptyList())
        }

    /**
     * Maps content-zone products one to one. price keeps the raw nullable price, while priceString
     * is formatted from that price passed through doubleOrZero, together with the item's
     * visibility flag. The id is productId as text, which is what createAnalyticsEvent matches
     * against.
     */
    private fun mapContentProducts(products: List<ContentZoneProduct>): List<Product> =
        products.map { data ->
            ProductsItem.Product(
                photoUrl = data.mainPhoto?.urlTemplate?.let { normalUrl(it) },
                name = productStringProvider.formatFullProductName(
                    producerId = data.producer?.producerId.toString(),
                    producerName = data.producer?.producerName.orEmpty(),
                    productName = data.productName.orEmpty()
                ),
                priceString = priceFormatter.formatPrice(
                    data.price?.price.doubleOrZero(),
                    data.isPriceVisible
                ),
                price = data.price?.price,
                id = data.productId.toString()
            )
        }

    /**
     * Unlike mapContentProducts, both priceString and price come from the omnibus sell price. When
     * priceInfo is null there are no omnibus prices, so price stays null and priceString is
     * formatted from null passed through doubleOrZero.
     */
    internal fun mapCarouselQueryItems(items: List<CarouselProductQueryItem>): List<Product> =
        items.map {
            val priceInfo = it.priceInfo
            // A product counts as available only when its status is exactly AVAILABLE, and no
            // promotion gain is passed.
            val omnibusPrices = priceInfo?.let { priceInfoValue ->
                omnibusPricesHelper.createOmnibusPrices(
                    productAvailable = it.availabilityStatus == AvailabilityStatus.AVAILABLE,
                    productPromotionInfo = it.productPromotionInfo,
                    productPriceInfo = priceInfoValue,
                    productPromotionGain = null,
                    priceFormatter = priceFormatter
                )
            }
            ProductsItem.Product(
                photoUrl = it.mainPhoto?.urlTemplate?.let { url -> normalUrl(url) },
                name = productStringProvider.formatFullProductName(
                    producerId = it.producer?.id.orEmpty(),
                    producerName = it.producer?.name.orEmpty(),
                    productName = it.name.orEmpty()
                ),
                priceString = priceFormatter.formatPrice(
                    omnibusPrices?.sellPrice.doubleOrZero(),
                    it.priceInfo?.isPriceVisible.booleanOrTrue()
                ),
                price = omnibusPrices?.sellPrice,
                id = it.id
            )
        }

    /**
     * Finds the raw item behind a displayed Product by id in the current list of its carousel and
     * converts it to an AnalyticsProduct. Returns null when that carousel holds no list, for
     * example after a reset, or no item with that id. Content-zone ids are compared as
     * productId.toString(), the same text that mapContentProducts put into Product.id.
     */
    private fun createAnalyticsEvent(
        productItem: Product,
        productsType: ProductsItem.ProductsType,
        eventLocation: EventLocation
    ): AnalyticsProduct? = when (productsType) {
        ProductsItem.ProductsType.BESTSELLERS ->
            _bestsellersProducts.value?.firstOrNull {
                it.productId.toString() == productItem.id
            }?.toAnalyticsContentZoneProduct(eventLocation)
        ProductsItem.ProductsType.CHOSEN_FOR_YOU ->
            _chosenForYouProducts.value?.firstOrNull {
                it.productId.toString() == productItem.id
            }?.toAnalyticsContentZoneProduct(eventLocation)
        // The analytics price here is taken from the displayed Product, which is the omnibus sell
        // price set by mapCarouselQueryItems.
        ProductsItem.ProductsType.LAST_WATCHED ->
            _lastWatchedItems.value?.firstOrNull {
                it.id == productItem.id
            }?.toAnalyticsCarouselProduct(productItem.price.doubleOrZero(), eventLocation)
        ProductsItem.ProductsType.RECOMMENDED ->
            _recommendedProducts.value?.firstOrNull {
                it.productId.toString() == productItem.id
            }?.toAnalyticsContentZoneProduct(eventLocation)
        ProductsItem.ProductsType.WEEK_PROMOTIONS ->
            _weekPromotionsProducts.value?.firstOrNull {
                it.productId.toString() == productItem.id
            }?.toAnalyticsContentZoneProduct(eventLocation)
    }

    /**
     * Returns early when this carousel has already finished loading or a load is still running.
     * Otherwise it launches one fetch in the caller's scope, so the load is cancelled together
     * with that scope.
     */
    fun loadBestsellersProducts(coroutineScope: CoroutineScope) {
        if (_bestsellersLoading.value) return

        if (bestsellersJob != null &&
            bestsellersJob?.isActive == true
        ) return

        bestsellersJob = coroutineScope.launch {
            val response = contentRepository.getBestsellers()
            (try {
                when (response) {
                    is ResponseResult.Failure ->
                        with(response) {
                            _eventsChannel.emit(exception.snackbarFromThrowable())
                            errorReporter.handleError(exception)
                        }
                    is ResponseResult.Success ->
                        _bestsellersProducts.update {
                            response.value?.takeIf { it.isNotEmpty() }
                        }
                }
            } catch (error: Exception) {
                _eventsChannel.emit(error.snackbarFromThrowable())
                errorReporter.handleError(error)
            }).exhaustive
            // The flag is set after a failure as well as after a success, so a failed load is not
            // retried until resetBestsellers clears the flag.
            _bestsellersLoading.update { true }
        }
    }

    /**
     * Follows the same steps as loadBestsellersProducts, using getChosenForYou and the
     * chosen-for-you state.
     */
    fun loadChosenForYouProducts(coroutineScope: CoroutineScope) {
        if (_chosenForYouLoading.value) return

        if (chosenForYouJob != null &&
            chosenForYouJob?.isActive == true
        ) return

        chosenForYouJob = coroutineScope.launch {
            val response = contentRepository.getChosenForYou()
            (try {
                when (response) {
                    is ResponseResult.Failure ->
                        with(response) {
                            _eventsChannel.emit(exception.snackbarFromThrowable())
                            errorReporter.handleError(exception)
                        }
                    is ResponseResult.Success ->
                        _chosenForYouProducts.update {
                            response.value?.takeIf { it.isNotEmpty() }
                        }
                }
            } catch (error: Exception) {
                _eventsChannel.emit(error.snackbarFromThrowable())
                errorReporter.handleError(error)
            }).exhaustive
            // As with bestsellers, the flag is set even after a failure, and resetChosenForYou
            // allows loading again.
            _chosenForYouLoading.update { true }
        }
    }

    /**
     * Unlike the other loads, this one keeps collecting. Each new id list from the recent-products
     * repository triggers a fresh getCarouselProducts call and replaces the stored items. The job
     * therefore stays active and blocks new calls until resetLastWatched cancels it.
     */
    fun loadLastWatchedProducts(coroutineScope: CoroutineScope) {
        if (_lastWatchedLoading.value) return

        if (lastWatchedJob != null &&
            lastWatchedJob?.isActive == true
        ) return

        lastWatchedJob = coroutineScope.launch {
            lastWatchedProductsRepository
                .productsFlow
                .map { productIds -> productsRepository.getCarouselProducts(productIds) }
                .collect { response ->
                    when (response) {
                        is ResponseResult.Failure ->
                            with(response) {
                                _eventsChannel.emit(exception.snackbarFromThrowable())
                                errorReporter.handleError(exception)
                            }
                        is ResponseResult.Success ->
                            _lastWatchedItems.update {
                                // The stored items become the response's item list, or null when
                                // that list is empty.
                                response.value.items.takeIf { it.isNotEmpty() }
                            }
                    }.exhaustive
                    // Set after the first response of either kind. Later responses keep updating
                    // the items while the flag stays true.
                    _lastWatchedLoading.update { true }
                }
        }
    }

    /**
     * Follows the same steps as loadBestsellersProducts, using getRecommendedProducts.
     */
    fun loadRecommendedProducts(coroutineScope: CoroutineScope) {
        if (_recommendedLoading.value) return

        if (recommendedJob != null &&
            recommendedJob?.isActive == true
        ) return

        recommendedJob = coroutineScope.launch {
            val response = contentRepository.getRecommendedProducts()
            (try {
                when (response) {
                    is ResponseResult.Failure ->
                        with(response) {
                            _eventsChannel.emit(exception.snackbarFromThrowable())
                            errorReporter.handleError(exception)
                        }
                    is ResponseResult.Success ->
                        _recommendedProducts.update {
                            response.value?.takeIf { it.isNotEmpty() }
                        }
                }
            } catch (error: Exception) {
                _eventsChannel.emit(error.snackbarFromThrowable())
                errorReporter.handleError(error)
            }).exhaustive
            _recommendedLoading.update { true }
        }
    }

    /**
     * Follows the same steps as loadBestsellersProducts, using getWeekProducts and the
     * week-promotions state.
     */
    fun loadWeekPromotionsProducts(coroutineScope: CoroutineScope) {
        if (_weekPromotionsLoading.value) return

        if (weekPromotionsJob != null &&
            weekPromotionsJob?.isActive == true
        ) return

        weekPromotionsJob = coroutineScope.launch {
            val response = contentRepository.getWeekProducts()
            (try {
                when (response) {
                    is ResponseResult.Failure ->
                        with(response) {
                            _eventsChannel.emit(exception.snackbarFromThrowable())
                            errorReporter.handleError(exception)
                        }
                    is ResponseResult.Success ->
                        _weekPromotionsProducts.update {
                            response.value?.takeIf { it.isNotEmpty() }
                        }
                }
            } catch (error: Exception) {
                _eventsChannel.emit(error.snackbarFromThrowable())
                errorReporter.handleError(error)
            }).exhaustive
            _weekPromotionsLoading.update { true }
        }
    }

    /**
     * Logs a select-item event only when the clicked product is still found in its carousel's
     * stored list; otherwise nothing is logged.
     */
    fun trackProductClick(
        productItem: Product,
        productsType: ProductsItem.ProductsType,
        eventLocation: EventLocation
    ) {
        createAnalyticsEvent(productItem, productsType, eventLocation)
            ?.also { productLog -> analyticsEvents.logSelectItem(product = productLog, location = eventLocation) }
    }

    /**
     * Drops products with a null or blank id and those already in this carousel's viewed list.
     * Products that createAnalyticsEvent cannot resolve are dropped without being recorded, so
     * they can be sent on a later call. For example, with ids a, b and c, where a was already sent
     * and c is not in the stored list, only b is sent and recorded.
     */
    suspend fun trackProductsViewed(
        products: List<Product>,
        productsType: ProductsItem.ProductsType,
        eventLocation: EventLocation
    ) {
        val productsViewed = when (productsType) {
            ProductsItem.ProductsType.BESTSELLERS -> this.productsViewed.bestsellersProductsViewed
            ProductsItem.ProductsType.CHOSEN_FOR_YOU -> this.productsViewed.chosenForYouProductsViewed
            ProductsItem.ProductsType.LAST_WATCHED -> this.productsViewed.lastWatchedProductsViewed
            ProductsItem.ProductsType.RECOMMENDED -> this.productsViewed.recommendedProductsViewed
            ProductsItem.ProductsType.WEEK_PROMOTIONS -> this.productsViewed.weekPromotionsProductsViewed
        }

        products
            .filter { item ->
                !item.id.isNullOrBlank() &&
                        !productsViewed.contains(item.id)
            }
            .mapNotNull { product -> createAnalyticsEvent(product, productsType, eventLocation) }
            .also { analyticProducts ->
                productsViewed.addAll(analyticProducts.map { it.id })
                // No event is sent when every product was filtered out.
                if (analyticProducts.isNotEmpty()) {
                    viewItemListEventsHandler.send(
                        ViewItemListEventsHandler.ViewItemListEventData(
                            eventLocation = eventLocation,
                            products = analyticProducts
                        )
                    )
                }
            }
    }

    /**
     * Cancels any running load and returns the carousel to its initial state. The cleared flag
     * lets the next load call fetch again, and the null list removes the row from productsFlow.
     */
    fun resetBestsellers() {
        bestsellersJob?.cancel()
        bestsellersJob = null
        _bestsellersLoading.update { false }
        _bestsellersProducts.update { null }
    }

    /**
     * Does the same as resetBestsellers for the chosen-for-you carousel.
     */
    fun resetChosenForYou() {
        chosenForYouJob?.cancel()
        chosenForYouJob = null
        _chosenForYouLoading.update { false }
        _chosenForYouProducts.update { null }
    }

    /**
     * Cancelling the job also stops collecting the recent-products flow, so the items stop
     * following it until loadLastWatchedProducts runs again.
     */
    fun resetLastWatched() {
        lastWatchedJob?.cancel()
        lastWatchedJob = null
        _lastWatchedLoading.update { false }
        _lastWatchedItems.update { null }
    }

    /**
     * Does the same as resetBestsellers for the recommended carousel.
     */
    fun resetRecommended() {
        recommendedJob?.cancel()
        recommendedJob = null
        _recommendedLoading.update { false }
        _recommendedProducts.update { null }
    }

    /**
     * Does the same as resetBestsellers for the week-promotions carousel.
     */
    fun resetWeekPromotions() {
        weekPromotionsJob?.cancel()
        weekPromotionsJob = null
        _weekPromotionsLoading.update { false }
        _weekPromotionsProducts.update { null }
    }

}
