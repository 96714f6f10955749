/*
 * Tells Koin how to build SearchViewModel from three parameters supplied at request time, a fixed
 * 300 ms query debounce, and collaborators resolved from the container.
 */
package pl.velvirix.ui.feature.search

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment

val searchModule = module {
    // Values are read by position and cast, so passing them in the wrong order, with the wrong
    // type or with too few of them throws when the view model is created.
    viewModel { parameterList ->
        val query = parameterList.values[0] as String
        val groupId = parameterList.values[1] as String
        val requestingFragment = parameterList.values[2] as SearchRequestingFragment
        SearchViewModel(
            groupId = groupId,
            initialQuery = query,
            queryDebounceMillis = 300L,
            groupsRepository = get(),
            analyticsEvents = get(),
            searchHistoryRepository = get(),
            lastWatchedProductsRepository = get(),
            productsRepository = get(),
            requestingFragment = requestingFragment,
            errorReporter = get(),
            currentScreenManager = get()
        )
    }
}
