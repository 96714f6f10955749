/*
 * Shows a product list for one promotion type. PromotionProductsSource fetches promotion pages
 * from a repository and maps each promotion's product into a list entry. PromotionViewModel merges
 * that source's content, total count and loading flag with the search state and the value loaded
 * by getPhoneNumber to build the list items, toolbar and loading indicator. Construction starts
 * the getPhoneNumber load, the first page load and error forwarding, and later pages are requested
 * through loadMore.
 */
package pl.velvirix.ui.feature.products.viewmodels

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.o30.b0
import com.microsoft.clarity.y20.u
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.PromotionType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource
import pl.velvirix.manager.SessionManager

class PromotionViewModel(
    private val type: PromotionType,
    private val dataSource: PromotionProductsSource,
    analyticsEvents: com.microsoft.clarity.i20.a,
    comparatorRepository: ComparatorRepository,
    basketManager: com.microsoft.clarity.e30.a,
    globalParametersRepository: GlobalParametersRepository,
    screenHeight: Int,
    skeletonHeight: Int,
    shoppingListsRepository: ShoppingListsRepository,
    sessionManager: SessionManager,
    debounceMillis: Long = 100L,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    viewItemListEventsHandler: com.microsoft.clarity.e50.v,
    productsViewType: pl.velvirix.lib_ui_common.products.ProductsViewType,
    currentScreenManager: com.microsoft.clarity.e30.c,
    promotionScreenNameString: String,
    private val errorReporter: com.microsoft.clarity.o20.c,
    createShoppingListUseCase: com.microsoft.clarity.f60.a
) : ProductsViewModel(
    analyticsEvents = analyticsEvents,
    comparatorRepository = comparatorRepository,
    globalParametersRepository = globalParametersRepository,
    basketManager = basketManager,
    screenHeight = screenHeight,
    skeletonHeight = skeletonHeight,
    shoppingListsRepository = shoppingListsRepository,
    sessionManager = sessionManager,
    defaultDispatcher = defaultDispatcher,
    viewItemListEventsHandler = viewItemListEventsHandler,
    productsViewType = productsViewType,
    currentScreenManager = currentScreenManager,
    errorReporter = errorReporter,
    createShoppingListUseCase = createShoppingListUseCase
),
    ProductsViewModel.LoadMoreHandler {

    // A single-value flow built from the constructor string, which also feeds the toolbar title
    // below.
    override val screenName: Flow<String> = flowOf(promotionScreenNameString)

    // Rebuilt whenever the screen name or search state emits; the search query is marked visible
    // only while the search state is Active.
    override val toolbarState: Flow<com.microsoft.clarity.ec.b<ProductsViewModel.ToolbarState>>
        = Flows.combineLatest(screenName, searchState) { screenName, searchQuery ->
        com.microsoft.clarity.ec.c.a(ProductsViewModel.ToolbarState.Title(screenName = screenName,
            searchQueryVisible = searchQuery is ProductsViewModel.SearchState.Active))
    }

    // Read only by the empty-state item in items and written only by loadPhoneNumber on success,
    // so it keeps its initial value if that load fails.
    private val pageState: MutableStateFlow<com.microsoft.clarity.ec.b<String>> =
        MutableStateFlow(com.microsoft.clarity.ec.a.b)

    // Skeleton while loading before a search; empty-state item when the total count is zero.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        dataSource.content,
        dataSource.totalCount,
        dataSource.isLoading,
        isSearchPerformed,
        pageState
    ){ products, productsLoadingError, productsIsLoading, isSearchPerformed, pageState ->

        if(isSearchPerformed || !productsIsLoading){
            // The zero-count branch is checked first, so a total of zero yields one empty-state
            // item even when content also holds a value; for example, a total of 0 gives a single
            // item, and a total of 12 gives the content list.
            when{
                // The empty-state item takes pageState's a() value, or an empty string when that
                // is null.
                productsLoadingError is com.microsoft.clarity.ec.d && productsLoadingError.b() == 0 ->
                    listOf(com.microsoft.clarity.ce0.a(pageState.a().orEmpty()))
                products is com.microsoft.clarity.ec.d -> products.b()
                else -> emptyList()
            }
        }  else DefaultIsLoadingView
    }.debounce(debounceMillis).distinctUntilChanged()

    // Before any search only running events count; after one, the source's loading also counts.
    // For example, with no search, zero events and the source loading, this is false; after a
    // search with the same inputs, it is true.
    override val loading: Flow<Boolean>
        = Flows.combineLatest(
        runningEventsCount.map { it != 0 },
        dataSource.isLoading,
        isSearchPerformed
    ) { eventsLoading, productsIsLoading, isSearchPerformed ->

        if(!isSearchPerformed) eventsLoading else eventsLoading || productsIsLoading

    }.distinctUntilChanged()

    // These jobs all run in viewModelScope, so they are cancelled when the ViewModel is cleared.
    init {

        loadPhoneNumber()

        viewModelScope.launch {
            dataSource.loadFirstPage()
        }

        viewModelScope.launch {
            // Each source loading error is copied into shoppingListsError, and this collection
            // lasts for the ViewModel's lifetime.
            dataSource.loadingErrors.collect {
                shoppingListsError.value = it
            }
        }

        loadMore()
    }

    // Any exception from reporting or from writing pageState is caught and sent to errorReporter,
    // so a failed load never escapes the launched coroutine.
    private fun loadPhoneNumber(){
        viewModelScope.launch {
            when (val response = getPhoneNumber()) {
                is ResponseResult.Failure -> try {
                    errorReporter.a(response.error)
                }catch (error: Exception){
                    errorReporter.a(error)
                }
                is ResponseResult.Success -> try {
                    pageState.value = com.microsoft.clarity.ec.c.a(response.value)
                }catch (error: Exception){
                    errorReporter.a(error)
                }
            }.exhaustive
        }
    }

    // Each call launches its own coroutine, so repeated calls leave it to the data source to
    // handle overlapping page requests.
    override fun loadMore() {
        viewModelScope.launch { dataSource.loadNextPage() }
    }

    // Only the three listed promotion types have an event location; any other type throws when an
    // event location is requested.
    override suspend fun getEventLocation(): EventLocation = when(type){
        PromotionType.Bestseller -> EventLocation.Bestsellers.f
        PromotionType.Recommended -> EventLocation.Recommended.f
        PromotionType.Week -> EventLocation.WeekPromotions.f
        else -> throw IllegalStateException("Unsupported promotionType: $type")
    }

    // Supplies pages of products for one promotion type to the base paged source, which calls
    // loadPage.
    class PromotionProductsSource(
        private val promotionType: PromotionType,
        private val promotionsRepository: b0,
        errorReporter: com.microsoft.clarity.o20.c,
        private val omnibusPricesHelper: com.microsoft.clarity.h60.f = com.microsoft.clarity.h60.f.a
    ) : BaseLoadMorePagedSource<u>(errorReporter = errorReporter) {

        /**
         * The repository call gets the promotion type in a list, the string "SortOrder asc", null
         * and the page number.
         */
        override suspend fun loadPage(page: Int): ResponseResult<BaseLoadMorePagedSource.Page<u>>
            = when(val response = promotionsRepository.a(
                listOf(promotionType),
                "SortOrder asc",
                null,
                page)){
            is ResponseResult.Failure -> ResponseResult.Failure(response.error)
            is ResponseResult.Success -> (try {
                with(response.value){
                    // isLastPage is true only when pageNumber equals pagesCount; for example, page
                    // 3 of 3 is the last page. A null items list becomes an empty page.
                    ResponseResult.Success(BaseLoadMorePagedSource.Page(
                        content = this.items.orEmpty().map { promotion ->
                            com.microsoft.clarity.be0.a.r(
                                promotion.product,
                                omnibusPricesHelper = omnibusPricesHelper)
                        },
                        isLastPage = pageNumber == pagesCount,
                        index = pageIndex
                    ))
                }
            }catch (error: Exception){
                // An exception from mapping the response becomes a Failure instead of being thrown
                // to the caller.
                ResponseResult.Failure(error)
            }).also {
                // A CancellationException is rethrown, so cancelling the coroutine still
                // propagates and is not handed back as an ordinary load failure.
                if(it is ResponseResult.Failure
                    && it.error is CancellationException){
                    throw it.error
                }
            }
        }
    }
}
