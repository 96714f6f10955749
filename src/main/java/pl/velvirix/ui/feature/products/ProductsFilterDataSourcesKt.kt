/*
 * Registers the products screens with Koin and builds their view models and filter data sources.
 * The ProductsViewModel factory reads three positional parameters. It builds shared width
 * calculators, interactors and callbacks, then picks one concrete view model by the
 * ProductsViewType case. The FilterViewModel factory does the same kind of dispatch on the
 * FilterData case to pick a filter data source. Helpers and product filter holders are registered
 * as single instances, so every screen that resolves them shares one object, while the private
 * builders at the end make a new data source on each call.
 */
package pl.velvirix.ui.feature.products

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.display.PriceFormatter
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import pl.velvirix.lib_ui_common.products.InspirationFilterValues
import pl.velvirix.lib_ui_common.products.ProductsContentZone
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.model.QueryExpand
import pl.velvirix.lib_ui_common.util.calculateItemWidth
import pl.velvirix.ui.feature.chat.ChatActivity
import pl.velvirix.ui.feature.products.filter.data_source.FilterCache
import pl.velvirix.ui.feature.products.filter.data_source.InspirationFilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.ProductCommentsFilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.PromotionListingsFilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterElementsHelper
import pl.velvirix.ui.feature.products.filter.data_source.QueryResultFilterDataHelper
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel
import pl.velvirix.ui.feature.products.filter.main_filters.FilterViewModel
import pl.velvirix.ui.feature.products.filter.sort.FilterSortViewModel
import pl.velvirix.ui.feature.products.viewmodels.BasicProductFilters
import pl.velvirix.ui.feature.products.viewmodels.ContentZoneProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.FullProductFilters
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.LastWatchedProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.PromotedProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.PromotionListingViewModel
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.interactor.InspirationFiltersInteractor
import pl.velvirix.ui.feature.products.viewmodels.interactor.PromotionListingsFiltersInteractor
import pl.velvirix.ui.feature.products.viewmodels.interactor.QueryProductsFiltersInteractor
import pl.velvirix.ui.util.dpToPxInt

/**
 * Each get() inside these definitions is resolved when the definition runs, not when the module is
 * loaded, so a missing registration only fails when that screen is first created.
 */
val productsModule = module {
    // Callers must pass exactly three parameters in this order: view type, screen height, skeleton
    // height. With fewer, the list index throws, and a value of the wrong type makes the cast
    // throw ClassCastException.
    viewModel<ProductsViewModel> { parameterList ->
        val viewType = parameterList.values[0] as ProductsViewType
        // Both heights are forwarded unchanged to whichever view model is built. ContentZone and
        // PromotionListing get them just like the other branches.
        val screenHeight = parameterList.values[1] as Int
        val skeletonHeight = parameterList.values[2] as Int
        val context = get<Context>()
        // Read once when the view model is created. Both width lambdas below close over this
        // value, so they keep using it for the whole life of that view model.
        val screenWidth = context.resources.displayMetrics.widthPixels
        // These dp sizes go through dpToPxInt before they reach calculateItemWidth, where they are
        // combined with the pixel screen width.
        val carouselHorizontalPadding = context.dpToPxInt(8)
        val carouselItemSize = context.dpToPxInt(112)
        val groupsHorizontalPadding = context.dpToPxInt(16)
        val groupsItemSpacing = context.dpToPxInt(8)
        val groupsMinItemWidth = context.dpToPxInt(96)
        // Group widths pass the 16dp padding, the 8dp spacing, the 96dp size and the item count,
        // plus a trailing argument of 4. The carousel lambda below omits that argument, so it gets
        // calculateItemWidth's default instead.
        val calculateGroupAreaItemWidth = { itemCount: Int ->
            calculateItemWidth(
                screenWidth,
                groupsHorizontalPadding,
                groupsItemSpacing,
                groupsMinItemWidth,
                itemCount,
                4
            )
        }
        // Carousel items use zero spacing and pass the 112dp value where the group lambda passes
        // its minimum width. The item count is supplied later by the interactor each time it calls
        // this lambda.
        val getCarouselItemWidth = { itemCount: Int ->
            calculateItemWidth(
                screenWidth,
                carouselHorizontalPadding,
                0,
                carouselItemSize,
                itemCount
            )
        }
        // Built before the when, so the same interactor instance goes to whichever view model the
        // branch creates. A new one is made for each view model, so interactors are not shared
        // between screens.
        val carouselProductsUseCase = CarouselProductsInteractor(
            viewItemListEventsHandler = get(),
            analyticsEvents = get(),
            errorReporter = get(),
            contentRepository = get(),
            lastWatchedProductsRepository = get(),
            productsRepository = get(),
            productWidthPxCalculator = getCarouselItemWidth,
        )
        // The width lambda is handed over rather than a fixed width, so the group width can follow
        // the number of groups actually loaded.
        val groupsUseCase = GroupsInteractor(
            groupsRepository = get(),
            errorReporter = get(),
            groupWidthPxCalculator = calculateGroupAreaItemWidth
        )
        // Read here once and passed to every branch, so all product list types open the same
        // outlet group.
        val outletGroupUrl = context.getString(R.string.outlet_group_url)
        // The lambda captures the context resolved above and builds a new ChatActivity intent on
        // each call. It is shared by every branch as openChatCallback.
        val startChatListener = {
            context.startActivity(ChatActivity.createIntent(context))
        }
        // The when is the lambda's last expression, so the chosen branch's value is the returned
        // view model. Because there is no else, it must cover every ProductsViewType case, and a
        // new case will not compile until it gets a branch here. LastWatched and ContentZone
        // receive no filters interactor at all. Query uses the FullProductFilters singleton in
        // both its source and its interactor, and Query and Promoted both give their query data
        // source null filter data.
        when (viewType) {
            is ProductsViewType.Promoted -> {
                // The same list feeds two places: its labels go into the default query and the
                // enum list goes to the view model. Changing it here keeps the two in step.
                val expand = listOf(QueryExpand.Departments)
                // Lists products carrying the crossed-price mark, sorted by popularity by default.
                // ACCURACY_DESC is removed from the allowed sorts because this default query
                // carries no search text to rank by. Both the repository source and the filters
                // interactor get the BasicProductFilters singleton, so they share one object,
                // unlike Query, which uses FullProductFilters.
                PromotedProductsViewModel(
                    defaultQuery = ProductQuery(
                        productMarks = listOf(ProductMark.CROSSED_PRICE.value),
                        expand = expand.map { it.label }
                    ),
                    defaultSort = SortEnum.POPULARITY_DESC,
                    repository = QueryProductsViewModel.QueryProductsSource(
                        productsRepository = get(),
                        productFilters = get<BasicProductFilters>(),
                    ),
                    filtersInteractor = QueryProductsFiltersInteractor(
                        queryProductsDataSource(null),
                        get<BasicProductFilters>()
                    ),
                    allowedSorts = SortEnum.entries.filter { it != SortEnum.ACCURACY_DESC },
                    expand = expand,
                    screenName = context.getString(R.string.label_promotions_header),
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    globalParametersRepository = get(),
                    basketManager = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    errorReporter = get(),
                    createShoppingListUseCase = get(),
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    remoteConfigManager = get(),
                    categoriesRepository = get(),
                )
            }
            is ProductsViewType.LastWatched ->
                LastWatchedProductsViewModel(
                    repository = LastWatchedProductsViewModel.LastWatchedProductsSource(
                        recentProductsRepository = get(),
                        productsRepository = get(),
                    ),
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    basketManager = get(),
                    globalParametersRepository = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    screenName = context.getString(R.string.label_last_watched_list),
                    errorReporter = get(),
                    createShoppingListUseCase = get(),
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    remoteConfigManager = get(),
                )
            is ProductsViewType.Inspiration -> {
                // `initialFilterValues` carry the link's selection, while the defaults start
                // empty. The filter data source gets null, so it starts with no preselected
                // filters of its own. ACCURACY_DESC (the "accuracyB" sort) is offered with the
                // others and is also the default.
                InspirationProductsViewModel(
                    inspirationUrlId = viewType.urlId,
                    inspirationUri = viewType.uri,
                    initialFilterValues = viewType.filterValues,
                    defaultFilterValues = InspirationFilterValues(),
                    initialSortValue = viewType.sortValue,
                    defaultSortValue = SortEnum.ACCURACY_DESC,
                    promoApiRepository = get(),
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    basketManager = get(),
                    globalParametersRepository = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    nowProvider = Clock.DEFAULT,
                    processedProductsDelayTime = 300L,
                    availableSorts = SortEnum.entries.toList(),
                    filtersInteractor = InspirationFiltersInteractor(inspirationDataSource(null)),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    errorReporter = get(),
                    remoteConfigManager = get(),
                    createShoppingListUseCase = get(),
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    inspirationDetailsPageTitleString = context.getString(R.string.promo_details)
                )
            }
            is ProductsViewType.Query ->
                QueryProductsViewModel(
                    query = viewType.query,
                    defaultSort = viewType.sort,
                    areOnlyTheSameVariantsInQuery = viewType.areOnlyTheSameVariantsInQuery,
                    repository = QueryProductsViewModel.QueryProductsSource(
                        productsRepository = get(),
                        productFilters = get<FullProductFilters>(),
                    ),
                    filtersInteractor = QueryProductsFiltersInteractor(
                        queryProductsDataSource(null),
                        get<FullProductFilters>()
                    ),
                    // Text or EAN searches offer only the accuracy sort of all sorts; other
                    // queries have no accuracy to sort by
                    sortFilter = { query: ProductQuery ->
                        SortEnum.entries
                            .filter { it != SortEnum.ACCURACY_DESC || !query.searchText.isNullOrBlank() || !query.ean.isNullOrBlank() }
                    },
                    expand = listOf(QueryExpand.Features, QueryExpand.ProductMarks, QueryExpand.Departments),
                    screenName = context.getString(R.string.title_products),
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    globalParametersRepository = get(),
                    basketManager = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    errorReporter = get(),
                    createShoppingListUseCase = get(),
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    remoteConfigManager = get(),
                    categoriesRepository = get(),
                )
            is ProductsViewType.ContentZone ->
                ContentZoneProductsViewModel(
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    globalParametersRepository = get(),
                    basketManager = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    errorReporter = get(),
                    createShoppingListUseCase = get(),
                    contentRepository = get(),
                    screenName = when (viewType.contentZone) {
                        // The title comes from the content zone. This when is used as an argument
                        // value, so it must name every ProductsContentZone case. For example,
                        // Bestsellers gets the label_promotion_bestsellers string.
                        ProductsContentZone.ChosenForYou -> context.getString(R.string.chosen_for_you)
                        ProductsContentZone.Recommended -> context.getString(R.string.label_recommended)
                        ProductsContentZone.Bestsellers -> context.getString(R.string.label_promotion_bestsellers)
                        ProductsContentZone.WeekPromotions -> context.getString(R.string.label_promotion_week)
                    },
                    eventLocation = when (viewType.contentZone) {
                        // This mapping mirrors the title mapping and switches on the same value. A
                        // new content zone therefore needs a case in both whens, and Bestsellers
                        // here pairs with EventLocation.Bestsellers.
                        ProductsContentZone.ChosenForYou -> EventLocation.ChosenForYou
                        ProductsContentZone.Recommended -> EventLocation.Recommended
                        ProductsContentZone.Bestsellers -> EventLocation.Bestsellers
                        ProductsContentZone.WeekPromotions -> EventLocation.WeekPromotions
                    },
                    contentZone = viewType.contentZone,
                    priceFormatter = PriceFormatter,
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    remoteConfigManager = get(),
                )
            is ProductsViewType.PromotionListing -> {
                // A link without a sort falls back to AccuracyIndexDesc. A link that carries a
                // sort keeps it, and that sort becomes the default too.
                val sort = viewType.sort ?: PromotionListingsSort.AccuracyIndexDesc
                // This is the only branch that gives its filter data source non-null starting
                // data. The listing's own query and sort are passed both as the current and as the
                // default values, so the filter screen opens on the listing's state and treats it
                // as the state to reset to. The slug is passed to the view model, its source and
                // the filter data, and all three must name the same listing.
                PromotionListingViewModel(
                    slug = viewType.slug,
                    initialQuery = viewType.query,
                    initialSort = sort,
                    dataSource = PromotionListingViewModel.PromotionListingsSource(
                        slug = viewType.slug,
                        promotionListingsRepository = get(),
                        productsRepository = get(),
                        errorReporter = get()
                    ),
                    filtersInteractor = PromotionListingsFiltersInteractor(
                        promotionListingsDataSource(FilterData.PromotionListing(
                            slug = viewType.slug,
                            query = viewType.query,
                            defaultQuery = viewType.query,
                            sortOption = sort,
                            defaultSortOption = sort
                        )
                    )),
                    analyticsEvents = get(),
                    comparatorRepository = get(),
                    globalParametersRepository = get(),
                    basketManager = get(),
                    screenHeight = screenHeight,
                    skeletonHeight = skeletonHeight,
                    shoppingListsRepository = get(),
                    sessionManager = get(),
                    viewItemListEventsHandler = get(),
                    productsViewType = viewType,
                    currentScreenManager = get(),
                    errorReporter = get(),
                    priceFormatter = PriceFormatter,
                    createShoppingListUseCase = get(),
                    contentRepository = get(),
                    carouselProductsInteractor = carouselProductsUseCase,
                    groupsInteractor = groupsUseCase,
                    outletGroupUrl = outletGroupUrl,
                    openChatCallback = startChatListener,
                    remoteConfigManager = get(),
                )
            }
        }
    }
    // Parameter 0 decides the data source. The when has no else, so every FilterData case must be
    // handled here. Each FilterViewModel gets a fresh data source built from that data, and no
    // data source is shared with the list view model that opened the filter screen.
    viewModel<FilterViewModel> { parameters ->
        val source = when (val data = parameters.get<FilterData>(0)) {
            is FilterData.ProductComments -> productCommentsDataSource(data)
            is FilterData.QueryProducts -> queryProductsDataSource(data)
            is FilterData.PromotionListing -> promotionListingsDataSource(data)
            is FilterData.Inspiration -> inspirationDataSource(data)
        }

        // Parameter 1 is passed through without a check here, and its expected type is inferred
        // from the constructor. Callers must therefore supply a value of that type at index 1, or
        // resolution fails.
        FilterViewModel(
            filterDataSource = source,
            analyticsEvents = get(),
            evdaLiaBannerData = parameters[1],
            errorReporter = get(),
            currentScreenManager = get()
        )
    }

    // Takes only its first parameter, with the type inferred from the constructor, and resolves
    // nothing else from the container.
    viewModel { parameters ->
        FilterSortViewModel(
            parameters[0]
        )
    }
    // Both positional parameters are passed in order. The third constructor argument is resolved
    // by type from the container.
    viewModel { parameterList ->
        FilterListViewModel(
            parameterList[0],
            parameterList[1],
            get()
        )
    }

    // As a Koin single, it is created on first use and then reused by every resolver. Its four
    // dependencies are resolved by type at that moment.
    single {
        QueryResultFilterDataHelper(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Also a single instance, so every data source that resolves it shares one object and whatever
    // state it holds.
    single {
        QueryProductsFilterElementsHelper(
            get(),
            get()
        )
    }
    // One instance for the whole container. Every Query screen resolves this same object, so any
    // state kept in it carries over between those screens.
    single { FullProductFilters() }
    // Shared in the same way by every Promoted screen. It is kept separate from
    // FullProductFilters, so the two list types do not share filter state.
    single { BasicProductFilters() }
    // One FilterCache for the whole container, created on first resolution.
    single { FilterCache() }
}

/**
 * This is the only builder that is not a Scope extension, because the data source needs nothing
 * from the container. The ProductsViewModel branch passes null, while FilterViewModel passes the
 * Inspiration data it received. Filter value changes are debounced by 1000 ms.
 */
private fun inspirationDataSource(filterData: FilterData.Inspiration?): InspirationFilterDataSource =
    InspirationFilterDataSource(
        initialFilterData = filterData,
        filterValuesDebounceMillis = 1000L
    )

/**
 * Called only from the FilterViewModel factory, with non-null data. Unlike the query and promotion
 * sources, it is given no debounce value.
 */
private fun Scope.productCommentsDataSource(filterData: FilterData.ProductComments): ProductCommentsFilterDataSource =
    ProductCommentsFilterDataSource(
        initialFilterData = filterData,
        productsRepository = get()
    )

/**
 * The Scope receiver lets get() resolve from the definition that calls it, so this can only run
 * inside a Koin definition. It is called with non-null data from both the PromotionListing branch
 * and FilterViewModel. Queries are debounced by 1000 ms.
 */
private fun Scope.promotionListingsDataSource(filterData: FilterData.PromotionListing): PromotionListingsFilterDataSource =
    PromotionListingsFilterDataSource(
        initialFilterData = filterData,
        promotionListingsRepository = get(),
        departmentsRepository = get(),
        queryDebounceMillis = 1000L,
        promotionListingsFilterElementsCache = get()
    )

/**
 * Accepts null because the Promoted and Query view model branches pass no starting data, while
 * FilterViewModel passes its QueryProducts data. Queries are debounced by 1000 ms, the same as the
 * promotion listing source.
 */
private fun Scope.queryProductsDataSource(filterData: FilterData.QueryProducts?): QueryProductsFilterDataSource =
    QueryProductsFilterDataSource(
        initialFilterData = filterData,
        queryDebounceMillis = 1000L,
        filterElementsHelper = get()
    )
