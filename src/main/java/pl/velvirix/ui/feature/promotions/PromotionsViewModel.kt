/*
 * Builds the promotions screen list: a fixed header and promoted-products entry, followed by
 * presales, promotions and competitions blocks fetched from the content repository, each category
 * under its own header. Raw items, the ids of expanded blocks and an error message live in three
 * separate state flows. These are merged so that an error replaces the whole list with a retry
 * row, and expandable blocks take their expanded flag from the id list. Button and link clicks
 * become NavigationTarget values routed through navigateToTarget. Product and hot shot targets are
 * fetched first only to log an analytics selection, then navigated to either way.
 */
package pl.velvirix.ui.feature.promotions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.toggleListItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ActionButton
import pl.velvirix.lib_service.model.ActionButtonType
import pl.velvirix.lib_service.model.PromotionCategory
import pl.velvirix.lib_service.model.SearchParams
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.ErrorRetryItem
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProductDetails
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.extensions.toProductQuery
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.PhotoFilter
import pl.velvirix.lib_ui_common.util.PhotoUrlTemplateSize
import pl.velvirix.lib_ui_common.util.applySizeAndFilters
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.promotions.composables.PromotionItem
import app.text.SPACE

/**
 * Loading starts from init, so every instance issues the three category requests once on creation;
 * later reloads come only from the retry actions built in loadData.
 */
internal class PromotionsViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val contentRepository: ContentRepository,
    private val hotShotRepository: HotShotRepository,
    private val productsRepository: ProductsRepository,
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * Destinations carried as PromotionItem.Button tags and built for link clicks;
     * navigateToTarget handles every subtype.
     */
    sealed class NavigationTarget {

        data class Search(val params: SearchParams) : NavigationTarget()

        data class Product(val productId: String) : NavigationTarget()

        data class HotShot(val hotShotId: String) : NavigationTarget()

        data class News(val newsId: String) : NavigationTarget()

        data class Url(val url: String) : NavigationTarget()
    }

    /**
     * Identifies what a PromotionItem stands for: PromotedProducts opens the promoted product
     * list, while Promotion carries the block id as a string, the key used in
     * itemsExpandedStatusState.
     */
    sealed class PromotionItemTag {
        data object PromotedProducts : PromotionItemTag()

        data class Promotion(val id: String) : PromotionItemTag()
    }

    /**
     * Holds NavigationHeaderItem and PromotionItem values as built by loadData, before expanded
     * flags are applied.
     */
    private val itemsState = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Ids of blocks the user expanded; it is not cleared when items reload, so an id stays
     * expanded if the same block comes back.
     */
    private val itemsExpandedStatusState = MutableStateFlow<List<String>>(emptyList())
    /**
     * A non-null message hides the list in itemsFlow and is also passed on in uiState.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Applies expansion per emission, e.g. items [header, promoted entry, block "7"] with
     * expandedIds ["7"] yield block 7 copied with isExpanded = true, while the rest pass through
     * unchanged.
     */
    private val itemsFlow: Flow<List<Any>> =
        Flows.combineLatest(itemsState, itemsExpandedStatusState, errorState) { items, expandedIds, error ->
            if (error != null) {
                // The whole list collapses to this single retry row, so the user sees no stale
                // blocks while an error is set.
                listOf(ErrorRetryItem(error))
            } else {
                items.map {
                    when (it) {
                        is PromotionItem -> {
                            // Both checks are needed: the promoted-products entry is built without
                            // isExpandable, and only Promotion tags carry an id to look up.
                            if (it.isExpandable && it.tag is PromotionItemTag.Promotion) {
                                // Any item type other than the two handled here throws
                                // NotImplementedError, so itemsState must only ever hold these two
                                // types.
                                it.copy(isExpanded = expandedIds.contains((it.tag as PromotionItemTag.Promotion).id))
                            } else {
                                it
                            }
                        }
                        is NavigationHeaderItem -> it
                        else -> throw NotImplementedError()
                    }
                }
            }
        }

    /**
     * Starts from PromotionsUIState.initial and re-emits whenever the error, the mapped items or
     * the loading flag changes.
     */
    val uiState: StateFlow<PromotionsUIState> =
        Flows.combineLatest(
            errorState,
            itemsFlow,
            isLoading
        ) { error, items, loading -> PromotionsUIState(items, error, loading) }
            .stateInScope(PromotionsUIState.initial)

    init {
        loadData()
    }

    /**
     * Clearing the message also brings the list back, since itemsFlow stops substituting the retry
     * row.
     */
    fun clearUIMessage() {
        errorState.update { null }
    }

    /**
     * The cast holds for buttons built in loadData, whose tag is the result of toNavigationTarget;
     * any other tag type throws ClassCastException.
     */
    fun onPromotionButtonClick(button: PromotionItem.Button) {
        val target = button.tag as NavigationTarget
        navigateToTarget(target)
    }

    fun onErrorRetry(item: ErrorRetryItem) {
        viewModelScope.launch {
            // The message is cleared right after the action returns; when that action is loadData,
            // which only launches a coroutine, this happens before the reload finishes, and a new
            // failure sets errorState again.
            item.error.retryAction!!.invoke()
            clearUIMessage()
        }
    }

    fun onPromotionClick(item: PromotionItem) {
        // Any tag other than PromotedProducts goes to toggleBlockExpansion, which casts it to
        // Promotion.
        when (item.tag) {
            is PromotionItemTag.PromotedProducts -> emitCommand(
                NavigationRoutes.products(
                    ProductsViewType.Promoted
                ).toNavArgs()
            )
            else -> toggleBlockExpansion(item)
        }
    }

    fun onResume() {
        // Runs on every resume so the screen tracker records promotions as the current screen each
        // time the screen comes back.
        currentScreenManager.openPromotions()
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    private fun loadData() {
        // These two items always lead the list; the fetched category sections are appended after
        // them.
        val items = listOf(
            NavigationHeaderItem(R.string.label_promotions_header.resource()),
            PromotionItem(
                ImageSource.Resource(R.drawable.ic_sale_40),
                R.string.label_promotions_products.resource(),
                emptyList(),
                XDResources.Color.Brand700,
                tag = PromotionItemTag.PromotedProducts
            )
        )

        // The three requests run one after another in the same coroutine, not in parallel.
        viewModelScope.launch {
            val presalesResult = loadBlocks(PromotionCategory.PRESALES)
            val promotionsResult = loadBlocks(PromotionCategory.PROMOTIONS)
            val competitionsResult = loadBlocks(PromotionCategory.COMPETITIONS)

            // The combined result is either a Failure or a Success holding the built list, and the
            // when below handles each case.
            ResponseResults.zip3With(
                presalesResult,
                promotionsResult,
                competitionsResult
            ) { presales, promotions, competitions ->
                val presalesList = presales.items ?: emptyList()
                // A null item list counts as empty, which leaves that category out, header
                // included.
                val promotionsList = promotions.items ?: emptyList()
                val competitionsList = competitions.items ?: emptyList()
                // Each category becomes a header plus its blocks, or nothing; e.g. 2 presales, 0
                // promotions and 1 competition give 2 + 3 + 0 + 2 = 7 items.
                items + listOf(presalesList, promotionsList, competitionsList).map { blocks ->
                    buildList<Any> {
                        if (blocks.isNotEmpty()) {
                            // The header comes from the first block's category, so every block in
                            // one list is shown under that header; UNKNOWN throws
                            // NotImplementedError.
                            val header = when (blocks.first().category) {
                                PromotionCategory.PRESALES -> R.string.label_promotions_presales.resource()
                                PromotionCategory.PROMOTIONS -> R.string.label_promotions_promotions.resource()
                                PromotionCategory.COMPETITIONS -> R.string.label_promotions_competitions.resource()
                                PromotionCategory.UNKNOWN -> throw NotImplementedError()
                            }
                            add(NavigationHeaderItem(header))
                            addAll(
                                blocks.map { promotionBlock ->
                                    PromotionItem(
                                        imageResource = ImageSource.Uri(
                                            uri = applySizeAndFilters(
                                                promotionBlock.photo.url!!,
                                                PhotoUrlTemplateSize.Large,
                                                listOf(PhotoFilter.Trim)
                                            )
                                        ),
                                        title = promotionBlock.name.toDeferrableString(),
                                        descriptionWithLinks = buildList {
                                            // The block text comes first, then each link adds its
                                            // segments; starting anchor "See", title "rules" and
                                            // ending anchor "now" give "See ", "rules" and " now",
                                            // with spaces added only beside anchors that exist.
                                            add(
                                                LinkTextData(
                                                    promotionBlock.text.toDeferrableString()
                                                )
                                            )
                                            for ((linkIndex, link) in (promotionBlock.links
                                                ?: emptyList()).withIndex()) {
                                                if (link.titleStartingAnchor != null) {
                                                    add(
                                                        LinkTextData(
                                                            text = (link.titleStartingAnchor + String.SPACE).toDeferrableString()
                                                        )
                                                    )
                                                }
                                                // The tag joins block id and link index, e.g. the
                                                // second link of block 12 is tagged "12_link1"; a
                                                // click goes through navigateToTarget as a Url
                                                // target.
                                                add(
                                                    LinkTextData(
                                                        text = link.title.toDeferrableString(),
                                                        tag = "${promotionBlock.id}_link$linkIndex",
                                                        onClick = { navigateToTarget(NavigationTarget.Url(link.url)) }
                                                    )
                                                )
                                                if (link.titleEndingAnchor != null) {
                                                    add(
                                                        LinkTextData(
                                                            text = (String.SPACE + link.titleEndingAnchor).toDeferrableString()
                                                        )
                                                    )
                                                }
                                            }
                                        },
                                        button = promotionBlock.buttons?.firstOrNull()
                                            ?.takeIf { it.type != ActionButtonType.UNKNOWN }
                                            ?.let { action ->
                                                PromotionItem.Button(
                                                    action.title,
                                                    action.toNavigationTarget()
                                                )
                                            },
                                        isExpandable = true,
                                        tag = PromotionItemTag.Promotion(promotionBlock.id.toString())
                                    )
                                }
                            )
                        }
                    }
                }.flatten()
            }.also { result ->
                when (result) {
                    is ResponseResult.Failure -> {
                        // The error is reported and shown with a retry that reruns the whole load;
                        // the catch covers exceptions thrown while reporting or building the
                        // message, handled the same way.
                        try {
                            val error = result.exception
                            errorReporter.handleError(error)
                            errorState.update { error.snackbarFromThrowable(action = { loadData() }) }
                        } catch (ex: Exception) {
                            errorReporter.handleError(ex)
                            errorState.update { ex.snackbarFromThrowable(action = { loadData() }) }
                        }
                    }
                    is ResponseResult.Success -> {
                        // A success replaces the previous list wholesale; expanded ids are kept in
                        // their own flow and re-applied by itemsFlow.
                        try {
                            val loadedItems = result.value
                            itemsState.update { loadedItems }
                        } catch (ex: Exception) {
                            errorReporter.handleError(ex)
                            errorState.update { ex.snackbarFromThrowable(action = { loadData() }) }
                        }
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Requests page 1 with a page size of 1000 and no sort, one request per category, so only that
     * first page is ever shown.
     */
    private suspend fun loadBlocks(category: PromotionCategory) = contentRepository.getPromotionBlocks(
        category,
        sort = null,
        pageSize = 1000,
        page = 1
    )

    /**
     * Each button type reads only its own parameter object; UNKNOWN throws, but loadData filters
     * that type out before calling this.
     */
    private fun ActionButton.toNavigationTarget(): NavigationTarget {
        return when (type) {
            ActionButtonType.SEARCH -> NavigationTarget.Search(searchParams!!)
            ActionButtonType.PRODUCT -> NavigationTarget.Product(resourceIdentifierParams!!.id)
            ActionButtonType.HOTSHOT -> NavigationTarget.HotShot(resourceIdentifierParams!!.id)
            ActionButtonType.NEWS -> NavigationTarget.News(resourceIdentifierParams!!.id)
            ActionButtonType.URL -> NavigationTarget.Url(urlParams!!.linkUrl!!)
            ActionButtonType.UNKNOWN -> throw NotImplementedError()
        }
    }

    /**
     * All button and link clicks end here, so supporting a new target type means adding a branch
     * both here and in toNavigationTarget.
     */
    private fun navigateToTarget(target: NavigationTarget) {
        when (target) {
            is NavigationTarget.Product -> onProductActionClick(target)
            is NavigationTarget.HotShot -> onHotShotActionClick(target)
            is NavigationTarget.Search -> {
                // Search criteria become a product query, and the sort is looked up in SortEnum
                // only when present, staying null otherwise.
                emitCommand(
                    NavigationRoutes.products(
                        ProductsViewType.Query(
                            target.params.criteria.toProductQuery(),
                            target.params.sort?.let { SortEnum.findBySortType(it) }
                        )
                    ).toNavArgs()
                )
            }
            is NavigationTarget.News -> emitCommand(NavigationRoute.NewsDetails(target.newsId, NewsType.News).toDestinationArgs())
            is NavigationTarget.Url -> emitCommand(NavigationCommand.OpenUrl(target.url))
        }
    }

    /**
     * Flips the block's id in the expanded list through toggleListItem; itemsFlow reads that list
     * to set isExpanded on the next emission.
     */
    private fun toggleBlockExpansion(item: PromotionItem) {
        itemsExpandedStatusState.update { it.toggleListItem((item.tag as PromotionItemTag.Promotion).id) }
    }

    /**
     * The hot shot is fetched only for the analytics event; a failed fetch or a failed log is
     * reported through errorReporter and does not stop navigation.
     */
    private fun onHotShotActionClick(target: NavigationTarget.HotShot) {
        viewModelScope.launch {
            when (val result = hotShotRepository.getHotShot(target.hotShotId)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)
                }
                is ResponseResult.Success -> try {
                    val location = EventLocation.HotShotInPromotions
                    analyticsEvents.logSelectItem(
                        product = result.value.toNullable()!!.product.toAnalyticsProductDetails(location),
                        location = location
                    )
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)
                }
            }.exhaustive
            // Emitted after the when in every case, using the id from the target rather than the
            // fetched data.
            NavigationRoutes.product(
                ProductViewType.HotShot(target.hotShotId),
                EventLocation.HotShotInPromotions
            ).also {
                emitCommand(it.toNavArgs())
            }
        }
    }

    /**
     * Mirrors onHotShotActionClick: fetch for analytics, report failures, then always open the
     * product screen.
     */
    private fun onProductActionClick(target: NavigationTarget.Product) {
        viewModelScope.launch {
            when (val result = productsRepository.getProduct(target.productId)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)
                }
                is ResponseResult.Success -> try {
                    val product = result.value
                    val location = EventLocation.ProductInPromotions
                    analyticsEvents.logSelectItem(
                        product = product.toAnalyticsProduct(location),
                        location = location
                    )
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)
                }
            }.exhaustive
            // Navigation does not depend on the fetch result, so an unreachable product still
            // opens its screen by id.
            NavigationRoutes.product(
                ProductViewType.Product(target.productId),
                EventLocation.ProductInPromotions
            ).also {
                emitCommand(it.toNavArgs())
            }
        }
    }
}
