/*
 * Loads one category together with its child categories and turns it into a navigable list.
 * Starting from init, loadCategory fetches the category and treats a missing or empty child list
 * as a failure. On success it builds a leading entry for the category's own products followed by
 * one entry per child, then writes them to itemsState and filterState. A category with no children
 * closes this screen and opens a product query instead. Other errors are reported and shown as a
 * snackbar whose action retries the load.
 */
package pl.velvirix.feature.categories_list.viewmodels

import androidx.lifecycle.viewModelScope
import pl.velvirix.feature.categories_list.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_service.model.Category
import pl.velvirix.lib_service.model.CategoryExpand
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment

class CategoryCategoriesListViewModel(
    private val categoryId: String,
    private val groupId: String?,
    comparatorRepository: ComparatorRepository,
    private val categoriesRepository: CategoriesRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : CategoriesListViewModel(groupId, comparatorRepository, errorReporter) {

    init {
        // The request starts as soon as the view model is built, so the list begins loading
        // without any call from the screen.
        loadCategory()
    }

    private fun loadCategory() {
        viewModelScope.launchWithLoading(loadingCounter) {
            categoriesRepository
                .getCategory(
                    categoryId = categoryId,
                    expand = listOf(CategoryExpand.ChildCategories),
                )
                .map {
                    // A null or empty child list, for example childCategories = [], becomes
                    // Failure(NoChildCategoriesException). mapCatching and onSuccess are then
                    // skipped, and onFailure redirects to products.
                    val childCategories = it.childCategories
                    if (childCategories.isNullOrEmpty()) {
                        ResponseResult.Failure(NoChildCategoriesException())
                    } else {
                        ResponseResult.Success(it)
                    }
                }
                .mapCatching {
                    // The products entry for the category itself always comes first, so a category
                    // with 3 children yields 4 items. A null namePlural becomes an empty string in
                    // both the screen name and the entry.
                    LoadData(
                        screenName = it.namePlural.orEmpty(),
                        items = mapCategories(
                            categories = it.childCategories ?: emptyList(),
                        ).let { items ->
                            listOf(
                                NavigationItem(
                                    text = resource(
                                        R.string.category_products_item,
                                        it.namePlural.orEmpty().stringArg(),
                                        it.productsCount.intArg(),
                                    ),
                                    tag = OpenProductsTag(
                                        id = it.id,
                                        name = it.namePlural.orEmpty(),
                                    ),
                                )
                            ) + items
                        },
                    )
                }
                .onSuccess {
                    itemsState.value = it.items
                    filterState.value = it.screenName.toDeferrableString()
                }
                .onFailure { throwable ->
                    when (throwable) {
                        // A category without children opens its product list instead.
                        is NoChildCategoriesException -> {
                            // BackPressed is emitted before the products route, so the childless
                            // category screen is left before its product list is opened.
                            emitCommand(NavigationCommand.BackPressed)
                            emitCommand(
                                NavigationRoute.Products(
                                    viewType = ProductsViewType.Query(
                                        query = ProductQuery(
                                            groupIds = listOfNotNull(groupId),
                                            categoryIds = listOf(categoryId),
                                        )
                                    ),
                                ).toActionCommand()
                            )
                        }
                        else -> {
                            errorReporter.handleError(throwable)
                            // The retry action calls loadCategory again, rerunning the whole
                            // fetch, validation and mapping chain.
                            errorState.value = throwable.snackbarFromThrowable(
                                action = {
                                    loadCategory()
                                },
                            )
                        }
                    }
                }
        }
    }

    /**
     * Carries no message or data; it only moves the no-children case onto the failure path so
     * onFailure can tell it apart from real errors.
     */
    class NoChildCategoriesException : Throwable()

    private fun mapCategories(categories: List<Category>): List<NavigationItem> {
        return categories.map {
            NavigationItem(
                text = resource(R.string.subcategory_item, it.namePlural.stringArg(), it.productsCount.intArg()),
                testTag = "subcategory_child_item",
                tag = when {
                    // A child that has its own children opens another category list. A leaf child
                    // opens its products directly, so it avoids a load that would only redirect.
                    it.childCategories.isNullOrEmpty().not() -> OpenCategoryTag(
                        id = it.id,
                        name = it.namePlural,
                    )
                    else -> OpenProductsTag(
                        id = it.id,
                        name = it.namePlural,
                    )
                }
            )
        }
    }

    override fun onResume() {
        // Runs on every resume, so the tracker is told about this category again each time the
        // screen returns to the foreground.
        currentScreenManager.openCategory(categoryId)
    }

    override fun onSearchClick() {
        // Search opens with an empty query, and a null groupId is passed as an empty string.
        emitCommand(NavigationRoute.Search("", groupId ?: "", SearchRequestingFragment.Categories).toActionCommand())
    }
}
