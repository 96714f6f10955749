/*
 * Backs the product search screen: it holds the query field, the group filter and the selected tab
 * as state flows and merges them into one SearchUIState for the UI. Those three inputs are
 * combined, debounced and passed through flatMapLatest. A blank query shows the search history and
 * recently viewed products, and any other text fetches search hints, split into a search tab and a
 * recommendations tab. Click handlers either update that state or build a ProductQuery and emit a
 * navigation command, logging analytics and recording phrases in the history on the way. Groups
 * load when the view model is created; errors go to the error handler and surface as a message the
 * UI clears through clearUIMessage.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.Regexes
import pl.velvirix.lib_common.util.toDisplayText
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.SearchHistoryRepository
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_service.model.Group
import pl.velvirix.lib_service.model.HintType
import pl.velvirix.lib_service.model.ProductQueryCriteria
import pl.velvirix.lib_service.model.SearchHint
import pl.velvirix.lib_service.model.SearchHintProductHeader
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.util.normalUrl
import pl.velvirix.lib_ui_common.exceptions.NullCategoryIdException
import pl.velvirix.lib_ui_common.extensions.categoryHierarchy
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.extensions.toProductIds
import pl.velvirix.lib_ui_common.extensions.toProductQuery
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.feature.search.composables.PhraseInCategoryItem
import pl.velvirix.ui.feature.search.composables.PhraseItem
import pl.velvirix.ui.feature.search.composables.SearchBannerItem
import pl.velvirix.ui.feature.search.composables.SearchGroupItem
import pl.velvirix.ui.feature.search.composables.SearchHistoryHeaderMarker
import pl.velvirix.ui.feature.search.composables.SearchHistoryItem
import pl.velvirix.ui.feature.search.composables.SearchProductItem
import app.display.PriceFormatter

/**
 * The selected group starts as the loaded group whose id equals groupId, and queryDebounceMillis
 * sets how long the query, group and page inputs must be still before pages are rebuilt.
 */
class SearchViewModel(
    private val groupId: String,
    initialQuery: String,
    queryDebounceMillis: Long,
    private val groupsRepository: GroupsRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    private val productsRepository: ProductsRepository,
    private val requestingFragment: SearchRequestingFragment,
    private val priceFormatter: PriceFormatter = PriceFormatter,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Places the cursor after the last character, so an initial query of "shoes" gets TextRange(5)
     * and typing continues at the end.
     */
    private val initialTextFieldValue = TextFieldValue(initialQuery, TextRange(initialQuery.length))

    /**
     * The single source of the query text; onQueryChange writes it, onClearQueryClick empties it,
     * and both the pages pipeline and uiState read it.
     */
    private val queryTextFieldState: MutableStateFlow<TextFieldValue> = MutableStateFlow(initialTextFieldValue)

    private val searchHistoryItems: Flow<List<SearchHistoryItem>> =
        searchHistoryRepository.history.map { queries -> queries.map { query -> SearchHistoryItem(query) } }

    /**
     * An empty list means the group picker is hidden; onShowGroupsClick fills it, and picking a
     * group, clearing the filter or typing empties it again.
     */
    private val searchGroupItems = MutableStateFlow<List<SearchGroupItem>>(emptyList())

    private val groupsState: MutableStateFlow<List<Group>> = MutableStateFlow(emptyList())

    /**
     * None means no group filter, which searches across all groups and marks the "all groups" row
     * as selected in the picker.
     */
    private val selectedGroupState: MutableStateFlow<Optional<Group>> = MutableStateFlow(None)

    /**
     * Emits null while no group is selected.
     */
    private val selectedGroupName: Flow<String?> = selectedGroupState.map { selectedGroup ->
        selectedGroup.toNullable()?.name
    }

    /**
     * Holds the last tab index from onPageSelected, or null before any selection; it is not reset
     * when the query changes, so new pages receive the previous index as their position.
     */
    private var currentPageState = MutableStateFlow<Int?>(null)

    /**
     * With a debounce of 300 ms, typing "a" then "ab" within that window lets only the "ab"
     * combination through, and flatMapLatest cancels the page flow of an older combination once a
     * newer one arrives. TextFieldValue equality also covers the selection, so moving the cursor
     * over unchanged text still counts as a new value.
     */
    private val pagesState: Flow<PagesState> =
        Flows.combineLatest(queryTextFieldState, selectedGroupState, currentPageState)
            .debounce(queryDebounceMillis)
            .distinctUntilChanged()
            .flatMapLatest { (queryTextFieldValue, selectedGroup, currentPage) ->
                val query = queryTextFieldValue.text
                // Blank means empty or whitespace only, so "   " shows history pages rather than
                // hints.
                if (query.isBlank()) {
                    getHistoryAndLastWatchedProductsPagesState(currentPage)
                } else {
                    // The group filter narrows hints only by id; with no selected group the hints
                    // are requested without a group.
                    getSearchHintsPagesState(query, selectedGroup.toNullable()?.id, currentPage)
                }
            }

    /**
     * Holds at most one pending message; a newer error replaces an unread one, and clearUIMessage
     * sets it back to null.
     */
    private val messageState = MutableStateFlow<UIMessage?>(null)

    /**
     * Rebuilds the whole UI state whenever any of the five sources emits; the initial value
     * already carries the initial query so the field shows it before the first page state arrives.
     */
    val uiState: StateFlow<SearchUIState> =
        Flows.combineLatest(
            pagesState,
            queryTextFieldState,
            searchGroupItems,
            selectedGroupName,
            messageState,
        ) { pages, queryTextFieldValue, groupItems, groupName, message ->
            SearchUIState(pages, queryTextFieldValue, groupItems, groupName, message)
        }.stateInScope(SearchUIState.empty.copy(queryTextFieldValue = initialTextFieldValue))

    init {
        loadGroups()
    }

    fun clearUIMessage() {
        messageState.value = null
    }

    fun onClearQueryClick() {
        // An empty query sends the pages pipeline to the history branch after the debounce.
        queryTextFieldState.update { it.copy("") }
    }

    fun onResume() {
        currentScreenManager.showProductSearch()
    }

    /**
     * The picker row for all groups carries no group id, so no loaded group matches it and the
     * filter becomes None; the picker then closes.
     */
    fun onGroupClick(searchGroupItem: SearchGroupItem) {
        selectedGroupState.update {
            groupsState.value.firstOrNull { group -> searchGroupItem.readGroupId() == group.id }.toOptional()
        }
        searchGroupItems.value = emptyList()
    }

    fun onBackActionClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    private fun navigateToCategory(hint: CategoryHeader) {
        val categoryId = hint.id
        // A category without an id cannot form a query, so it is reported and shown as a message,
        // and no navigation happens.
        if (categoryId != null) {
            val productQuery = ProductQuery(
                categoryIds = listOf(categoryId),
                groupIds = listOfNotNull(hint.parentGroup?.id)
            )
            // The same check appears in every navigate method: the search-open event is logged
            // unless the search was opened from the Start screen.
            if (requestingFragment !is SearchRequestingFragment.Start) {
                analyticsEvents.logSearchOpen()
            }
            val viewType = ProductsViewType.Query(productQuery)
            val navigationCommand = NavGraphDirections.actionGlobalProducts(viewType).toNavArgs()
            emitCommand(navigationCommand)
        } else {
            // The exception message falls back from the plural name to the singular name to an
            // empty string.
            val message = hint.namePlural ?: hint.nameSingular ?: ""
            val exception = NullCategoryIdException(message)
            errorReporter.handleError(exception)
            messageState.update { exception.toUiMessage() }
        }
    }

    private fun navigateToProductHeader(productHeader: SearchHintProductHeader) {
        val productQuery = ProductQuery(
            productIds = listOf(productHeader.id)
        )
        if (requestingFragment !is SearchRequestingFragment.Start) {
            analyticsEvents.logSearchOpen()
        }
        val viewType = ProductsViewType.Query(productQuery)
        val navigationCommand = NavGraphDirections.actionGlobalProducts(viewType).toNavArgs()
        emitCommand(navigationCommand)
    }

    private fun navigateToQueryCriteria(queryCriteria: ProductQueryCriteria) {
        val productQuery = queryCriteria.toProductQuery()
        // History and the query event are recorded only when the criteria carry search text;
        // criteria for a pure filter navigate without them.
        productQuery.searchText?.let { queryText ->
            searchHistoryRepository.addPhrase(queryText)
            analyticsEvents.logSearchQuery(queryText)
        }
        if (requestingFragment !is SearchRequestingFragment.Start) {
            analyticsEvents.logSearchOpen()
        }
        val viewType = ProductsViewType.Query(productQuery)
        val navigationCommand = NavGraphDirections.actionGlobalProducts(viewType).toNavArgs()
        emitCommand(navigationCommand)
    }

    fun onSearchHistoryPhraseDeleteClick(phrase: String) {
        searchHistoryRepository.removePhrase(phrase)
    }

    /**
     * Trimming drops spaces and control characters at both ends, so " a " counts as 1 character
     * and only shows the length message, while "ab" goes to the results.
     */
    fun onEditorActionSearchClick() {
        val query = queryTextFieldState.value.text
        if (query.trim { it <= ' ' }.length < 2) {
            messageState.update { R.string.label_search_length_invalid.toUiMessage() }
        } else {
            navigateToSearchResults(query)
        }
    }

    private fun navigateToSearchResults(
        query: String,
    ) {
        // The group filter current at click time is applied to the results query, whether or not
        // the pages were built with it.
        val selectedGroupId = selectedGroupState.value.toNullable()?.id
        val groupIds = selectedGroupId?.let { listOf(it) } ?: emptyList()
        // A query made of product ids searches for those products instead of the phrase
        val productIds = if (Regexes.productIds.matches(query)) {
            // Only a match that yields more than one id becomes a product id query; a single id
            // falls back to a plain phrase search, as does any text that does not match.
            query.toProductIds().takeIf { it.size > 1 }
        } else {
            null
        }
        val productQuery = if (productIds != null) {
            ProductQuery(groupIds = groupIds, productIds = productIds)
        } else {
            ProductQuery(groupIds = groupIds, searchText = query)
        }
        // The raw query, not the trimmed one, is saved to history and logged, and this happens for
        // product id queries too.
        searchHistoryRepository.addPhrase(query)
        analyticsEvents.logSearchQuery(query)
        if (requestingFragment !is SearchRequestingFragment.Start) {
            analyticsEvents.logSearchOpen()
        }
        val viewType = ProductsViewType.Query(productQuery)
        val navigationCommand = NavGraphDirections.actionGlobalProducts(viewType).toNavArgs()
        emitCommand(navigationCommand)
    }

    fun onSearchProductClick(item: SearchProductItem) {
        // Items built in this class always carry a SearchProductItemTag, and the cast fails for
        // any item with another tag.
        val productType = item.tag as SearchProductItemTag

        // The tag tells a recommended product from a recently viewed one, which picks the event
        // location for both the analytics event and the product navigation.
        val eventLocation = when (productType.productType) {
            SearchProductItemTag.ProductType.Recommended -> EventLocation.RecommendedInSearchResult
            SearchProductItemTag.ProductType.LastWatched -> EventLocation.LastWatchedInSearchResult
        }
        analyticsEvents.logSelectItem(
            product = productType.analyticsProduct.copy(itemListName = eventLocation.location),
            location = eventLocation,
        )

        val eventProduct = NavGraphDirections.actionGlobalProduct(
            ProductViewType.Product(item.productId),
            eventLocation
        ).toNavArgs()
        emitCommand(eventProduct)
    }

    fun onShowGroupsClick() {
        // Toggles the picker: a hidden picker is filled from the loaded groups, a visible one is
        // hidden; before groups load it shows only the "all groups" row.
        searchGroupItems.value = if (searchGroupItems.value.isEmpty()) {
            createSearchGroupItems(groupsState.value)
        } else {
            emptyList()
        }
    }

    fun onQueryChange(queryTextFieldValue: TextFieldValue) {
        queryTextFieldState.value = queryTextFieldValue
        // Typing closes an open group picker.
        searchGroupItems.value = emptyList()
    }

    fun onSearchBannerClick(item: SearchBannerItem) {
        // A banner whose tag is not a String does nothing, with no event and no navigation.
        val action = item.readTag() as? String ?: return
        analyticsEvents.logBannerClick()
        emitCommand(NavigationCommand.OpenUrl(action))
    }

    fun onSearchHistoryPhraseClick(phrase: String) {
        navigateToSearchResults(phrase)
    }

    fun onPhraseClick(phraseItem: PhraseItem) {
        handleHintData(phraseItem.queryData)
    }

    fun onPhraseInCategoryClick(phraseInCategoryItem: PhraseInCategoryItem) {
        // Phrase-in-category items built in toItems carry SearchHintQueryData as their tag, which
        // this cast relies on.
        handleHintData(phraseInCategoryItem.tag as SearchHintQueryData)
    }

    /**
     * Each branch ignores a hint whose payload is null, so such a click produces no navigation and
     * no message.
     */
    private fun handleHintData(data: SearchHintQueryData) {
        when (data) {
            is SearchHintQueryData.SearchQueryData -> {
                val searchQuery = data.searchQuery
                // A typed phrase goes through the same path as the editor search action except for
                // the length check, so it is also added to history.
                navigateToSearchResults(searchQuery)
            }

            is SearchHintQueryData.CategoryHeaderData -> {
                val categoryHeader = data.categoryHeader
                if (categoryHeader != null) {
                    navigateToCategory(categoryHeader)
                }
            }

            is SearchHintQueryData.QueryCriteriaData -> {
                val productQueryCriteria = data.productQueryCriteria
                if (productQueryCriteria != null) {
                    navigateToQueryCriteria(productQueryCriteria)
                }
            }

            is SearchHintQueryData.ProductHeaderData -> {
                val productHeader = data.productHeader
                if (productHeader != null) {
                    navigateToProductHeader(productHeader)
                }
            }
        }
    }

    fun onPageSelected(currentPage: Int) {
        currentPageState.value = currentPage
    }

    private fun loadGroups() {
        // On success the selected group is set before the group list, using the constructor
        // groupId; when no loaded group has that id the filter is None.
        viewModelScope.launch {
            groupsRepository.getGroups().fold(
                onSuccess = { groups ->
                    selectedGroupState.value = groups.firstOrNull { group -> groupId == group.id }.toOptional()
                    groupsState.value = groups
                },
                onFailure = { error ->
                    errorReporter.handleError(error)
                    messageState.update { error.toUiMessage(onRetry = { loadGroups() }) }
                },
            )
        }
    }

    /**
     * Produces one History page, always present even when empty, and a LastWatched page only when
     * products exist. For example, history ["tent"] with no recent products gives one page
     * [header, "tent"] and tabs hidden.
     */
    private suspend fun getHistoryAndLastWatchedProductsPagesState(currentPage: Int?): Flow<PagesState> =
        Flows.combineLatest(searchHistoryItems, getLastWatchedProducts()) { history, lastWatched ->
            history to lastWatched
        }.map { (history, lastWatched) ->
            // A non-empty history starts with its header row, which offers clearing the history.
            val historyItems = if (history.isEmpty()) emptyList() else listOf<Any>(SearchHistoryHeaderMarker) + history
            val pages = mutableListOf(
                SearchPage(PageType.History, ResourceDeferrableString(R.string.label_history_tab), historyItems)
            )
            if (lastWatched.isNotEmpty()) {
                pages.add(
                    SearchPage(
                        PageType.LastWatched,
                        ResourceDeferrableString(R.string.label_last_watched_tab),
                        lastWatched,
                    )
                )
            }
            // Tabs are visible only when a second page exists.
            PagesState(pages, lastWatched.isNotEmpty(), currentPage)
        }

    /**
     * Any failure, including the getOrThrow on a failed product fetch, is reported and turned into
     * an empty list. Per Flow semantics, catch ends the flow after that emission, so later changes
     * to the recent products reach this page only when a new history flow is started.
     */
    private suspend fun getLastWatchedProducts(): Flow<List<Any>> =
        lastWatchedProductsRepository.productsFlow
            .map { productIds ->
                // The recent list holds ids only, so the products are fetched for their details.
                if (productIds.isEmpty()) emptyList() else productsRepository.getProducts(productIds, allowCache = true).getOrThrow()
            }
            .map { products ->
                products.map { product ->
                    SearchProductItem(
                        product.id,
                        product.name,
                        product.mainPhoto?.thumbnailUrl ?: product.mainPhoto?.url,
                        product.commentsCount,
                        product.commentsRating,
                        priceFormatter.formatPrice(product.priceInfo.price, product.priceInfo.isPriceVisible),
                        SearchProductItemTag(product.toAnalyticsProduct(), SearchProductItemTag.ProductType.LastWatched),
                    )
                }
            }
            .catch { error ->
                errorReporter.handleError(error)
                emit(emptyList())
            }

    /**
     * Runs the hint request inside the flatMapLatest transform, so a newer query cancels a request
     * still in flight. The result is a single-value flow, so hints are fetched once per combined
     * input and not re-observed.
     */
    private suspend fun getSearchHintsPagesState(
        searchQuery: String,
        groupId: String?,
        currentPage: Int?,
    ): Flow<PagesState> {
        // All hint types are requested, and the recommendations tab is filled from those outside
        // the search set.
        val hints = productsRepository.searchHints(searchQuery, groupId = groupId, types = HintType.entries)
            .recover { error ->
                errorReporter.handleError(error)
                messageState.update { error.toUiMessage() }
                // A failed request becomes an empty hint list after reporting and showing the
                // error, so the getOrThrow below does not throw for it and the search tab still
                // shows the typed phrase.
                ResponseResult.Success(emptyList())
            }
            .getOrThrow()
        val query = queryTextFieldState.value.text
        // Category, product and phrase hints go to the search tab, the rest to recommendations
        val (searchHints, recommendationHints) = hints.partition { hint ->
            hint.type == HintType.CATEGORY || hint.type == HintType.PRODUCT || hint.type == HintType.PHRASE
        }
        val pages = mutableListOf<SearchPage>()
        pages.add(
            SearchPage(
                PageType.Search,
                ResourceDeferrableString(R.string.label_search_tab),
                listOf(PhraseItem(query, SearchHintQueryData.SearchQueryData(query))) + searchHints.toItems(),
            )
        )
        if (recommendationHints.isNotEmpty()) {
            pages.add(
                SearchPage(
                    PageType.Recommendations,
                    ResourceDeferrableString(R.string.label_recommendations_tab),
                    recommendationHints.toItems(),
                )
            )
        }
        return flowOf(PagesState(pages, recommendationHints.isNotEmpty(), currentPage))
    }

    /**
     * mapNotNull drops any hint that cannot become a row: banners without a photo template and
     * recommendations without a product header, besides the UNKNOWN type.
     */
    private fun List<SearchHint>.toItems(): List<Any> = mapNotNull { hint ->
        when (hint.type) {
            HintType.CATEGORY -> PhraseInCategoryItem(
                hint.hint.toDisplayText(),
                tag = SearchHintQueryData.CategoryHeaderData(hint.categoryHeader),
            )

            // The row shows the raw hint text and opens the product header's single product when
            // clicked.
            HintType.PRODUCT -> PhraseItem(hint.hint, SearchHintQueryData.ProductHeaderData(hint.productHeader))

            HintType.PHRASE -> {
                val categoryHeader = hint.categoryHeader
                if (categoryHeader != null) {
                    // The category label falls back from the plural name to the singular name to
                    // an empty string, and the hint text becomes the phrase.
                    PhraseInCategoryItem(
                        categoryHeader.namePlural?.toDisplayText() ?: categoryHeader.nameSingular?.toDisplayText() ?: "",
                        hint.hint,
                        SearchHintQueryData.QueryCriteriaData(hint.productQueryCriteria),
                    )
                } else {
                    PhraseItem(hint.hint, SearchHintQueryData.QueryCriteriaData(hint.productQueryCriteria))
                }
            }

            // The photo template passes through normalUrl before display, and the hint URL is
            // stored with the banner for onSearchBannerClick.
            HintType.BANNER -> hint.photoUrlTemplate?.let { imageUrl -> SearchBannerItem(normalUrl(imageUrl), hint.url) }

            HintType.RECOMMENDATION -> hint.productHeader?.let { header ->
                SearchProductItem(
                    header.id,
                    header.name,
                    header.mainPhoto?.thumbnailUrl ?: header.mainPhoto?.url,
                    header.commentsCount,
                    header.commentsRating,
                    priceFormatter.formatPrice(header.priceInfo.price, header.priceInfo.isPriceVisible),
                    SearchProductItemTag(header.toAnalyticsProduct(), SearchProductItemTag.ProductType.Recommended),
                )
            }

            // Dropped by mapNotNull. HintType.entries is passed to getSearchHints, so this type is
            // requested too.
            HintType.UNKNOWN -> null
        }
    }

    /**
     * Builds the analytics product for a recommended product; each step is null-safe, so a product
     * without a category has no category fields.
     */
    private fun SearchHintProductHeader.toAnalyticsProduct(eventLocation: EventLocation? = null): AnalyticsProduct {
        val categoryHeader = category
        // The top group comes from the parent category's group when there is one, else from the
        // category's own parent group; a category under a parent in group "Outdoor" yields
        // "Outdoor" even if it also names its own group.
        val groupName = categoryHeader?.let { it.parentCategory?.parentGroup?.name ?: it.parentGroup?.name }
        val groupId = categoryHeader?.let { it.parentCategory?.parentGroup?.id ?: it.parentGroup?.id }
        // Category names fall back from plural to singular, as in the hint rows.
        val parentCategoryName = categoryHeader?.parentCategory?.let { it.namePlural ?: it.nameSingular }
        val parentCategoryId = categoryHeader?.parentCategory?.id
        val categoryName = categoryHeader?.let { it.namePlural ?: it.nameSingular }
        val categories = categoryHierarchy(
            groupName,
            groupId,
            parentCategoryName,
            parentCategoryId,
            categoryName,
            categoryHeader?.id,
        )
        // Quantity is fixed at 1, and the location field stays null unless an event location is
        // passed.
        return AnalyticsProduct(
            categories.topCategory,
            categories.parentCategory,
            categories.category,
            producer.name,
            id,
            name,
            priceInfo.price,
            eventLocation?.location,
            quantity = 1,
        )
    }

    /**
     * For groups [A, B] with B selected, the rows are [all groups (not selected), A (not
     * selected), B (selected)]; with no filter only the first row is selected.
     */
    private fun createSearchGroupItems(groups: List<Group>): List<SearchGroupItem> {
        val selectedGroup = selectedGroupState.value
        val items = mutableListOf(
            SearchGroupItem(
                ResourceDeferrableString(R.string.label_search_all_groups),
                null,
                selectedGroup is None,
            )
        )
        items.addAll(
            groups.map { group ->
                SearchGroupItem(
                    group.name.toDeferrableString(),
                    group.id,
                    selectedGroup.toNullable()?.id == group.id,
                )
            }
        )
        return items
    }

    /**
     * Clearing the filter also closes the picker, and the pages are rebuilt for all groups after
     * the debounce.
     */
    fun onClearGroupFilterClick() {
        selectedGroupState.value = None
        searchGroupItems.value = emptyList()
    }

    fun onClearSearchHistoryClick() {
        searchHistoryRepository.clearHistory()
    }

    /**
     * Carries what a hint row opens when clicked; every payload except the plain search phrase may
     * be null, and handleHintData ignores null payloads.
     */
    sealed class SearchHintQueryData {
        data class CategoryHeaderData(val categoryHeader: CategoryHeader?) :
            SearchHintQueryData()

        data class SearchQueryData(val searchQuery: String) : SearchHintQueryData()

        data class ProductHeaderData(val productHeader: SearchHintProductHeader?) :
            SearchHintQueryData()

        data class QueryCriteriaData(val productQueryCriteria: ProductQueryCriteria?) :
            SearchHintQueryData()
    }

    /**
     * Identifies each tab; Search and Recommendations appear for a non-blank query, History and
     * LastWatched for a blank one.
     */
    enum class PageType {
        Search,
        History,
        LastWatched,
        Recommendations,
    }

    /**
     * Attached to each product row so onSearchProductClick can log the product and choose the
     * event location without another lookup.
     */
    data class SearchProductItemTag(
        val analyticsProduct: AnalyticsProduct,
        val productType: ProductType,
    ) {
        enum class ProductType {
            LastWatched,
            Recommended,
        }
    }

    /**
     * Items mix row types and SearchHistoryHeaderMarker, which is why the list is typed as Any.
     */
    data class SearchPage(
        val type: PageType,
        val tabTitle: DeferrableString,
        val items: List<Any>,
    )

    /**
     * The position is the last index from onPageSelected or null, and is passed through as it
     * stands without checking it against the page count.
     */
    data class PagesState(
        val searchPages: List<SearchPage>,
        val areTabsVisible: Boolean,
        val position: Int?,
    )
}
