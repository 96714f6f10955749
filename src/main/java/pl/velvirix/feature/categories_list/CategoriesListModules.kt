/*
 * Registers a Koin factory that builds a fresh CategoriesListViewModel per request, choosing the
 * group or category implementation from a CategoriesScreenContent parameter and resolving all
 * other dependencies with get().
 */
package pl.velvirix.feature.categories_list

import org.koin.dsl.module
import pl.velvirix.feature.categories_list.viewmodels.CategoriesListViewModel
import pl.velvirix.feature.categories_list.viewmodels.CategoryCategoriesListViewModel
import pl.velvirix.feature.categories_list.viewmodels.GroupCategoriesListViewModel
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent

val categoriesListModule = module {
    factory<CategoriesListViewModel> {
        // The screen content must be the first parameter passed at injection time, because both
        // branches read their ids from it.
        val categoriesScreenContent = it.get<CategoriesScreenContent>(0)
        // As the factory's result the when must cover every CategoriesScreenContent subtype; only
        // the Group branch needs groupsRepository, while Category passes groupId along with
        // categoryId.
        when (categoriesScreenContent) {
            is CategoriesScreenContent.Group -> GroupCategoriesListViewModel(
                groupId = categoriesScreenContent.groupId,
                comparatorRepository = get(),
                groupsRepository = get(),
                categoriesRepository = get(),
                errorReporter = get(),
                currentScreenManager = get()
            )
            is CategoriesScreenContent.Category -> CategoryCategoriesListViewModel(
                categoryId = categoriesScreenContent.categoryId,
                groupId = categoriesScreenContent.groupId,
                comparatorRepository = get(),
                categoriesRepository = get(),
                errorReporter = get(),
                currentScreenManager = get()
            )
        }
    }
}
