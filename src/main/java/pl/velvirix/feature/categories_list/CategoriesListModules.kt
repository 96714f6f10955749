package pl.velvirix.feature.categories_list

import org.koin.dsl.module
import pl.velvirix.feature.categories_list.viewmodels.CategoriesListViewModel
import pl.velvirix.feature.categories_list.viewmodels.CategoryCategoriesListViewModel
import pl.velvirix.feature.categories_list.viewmodels.GroupCategoriesListViewModel
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent

/**
 * Koin definitions for the categories list screen.
 */
val categoriesModule = module {
    // A factory builds a new view model on every injection. The first injection parameter must be
    // a CategoriesScreenContent.
    factory<CategoriesListViewModel> {
        val categoriesScreenContent = it.get<CategoriesScreenContent>(0)
        // This when is the lambda's result, so it must be exhaustive: a new
        // CategoriesScreenContent subtype needs a branch here before it compiles. Only the Group
        // branch needs groupRepository.
        when (categoriesScreenContent) {
            is CategoriesScreenContent.Group -> GroupCategoriesListViewModel(
                groupId = categoriesScreenContent.groupId,
                comparatorRepository = get(),
                groupRepository = get(),
                categoriesRepository = get(),
                errorHandler = get(),
                screenTracker = get()
            )
            is CategoriesScreenContent.Category -> CategoryCategoriesListViewModel(
                categoryId = categoriesScreenContent.categoryIdValue(),
                groupId = categoriesScreenContent.groupId,
                comparatorRepository = get(),
                categoriesRepository = get(),
                errorHandler = get(),
                screenTracker = get()
            )
        }
    }
}
