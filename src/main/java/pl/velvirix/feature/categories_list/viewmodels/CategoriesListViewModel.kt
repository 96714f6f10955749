/*
 * Base view model for a categories screen: it turns taps on navigation items into navigation
 * commands and merges items, comparator size, filter text and error message into one UI state. The
 * item, filter and error flows are protected so subclasses can set them, and subclasses also
 * implement onResume and onSearchClick. An item's tag picks where to go. A category tag opens a
 * nested categories list, a products tag opens a product query, and a null id reports an error
 * instead. That error's snackbar message stays in the state until clearError sets it back to null.
 */
package pl.velvirix.feature.categories_list.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.categories_list.CategoriesListUIState
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.exceptions.NullCategoryIdException
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults

abstract class CategoriesListViewModel(
    private val groupId: String?,
    comparatorRepository: ComparatorRepository,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    // Number of entries currently held by the comparator
    private val categoryCounts =
        comparatorRepository.productIds.map { it.size }

    protected val itemsState = MutableStateFlow<List<NavigationItem>>(listOf())
    protected val filterState = MutableStateFlow(emptyDeferrableString())
    protected val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Holds CategoriesListUIState.EMPTY until the combined flow first emits. The four flows are
     * passed to the constructor in this order, so reordering them would mismatch its parameters.
     */
    val uiState: StateFlow<CategoriesListUIState> =
        Flows.combineLatest(
            flow1 = itemsState,
            flow2 = categoryCounts,
            flow3 = filterState,
            flow4 = errorState,
            transform = ::CategoriesListUIState
        ).stateInScope(CategoriesListUIState.EMPTY)

    abstract fun onResume()

    abstract fun onSearchClick()

    /**
     * Passes the exception to the error handler first, then builds a snackbar message from the
     * same exception, since it is the receiver of with.
     */
    private fun reportNullCategoryId(categoryName: String) =
        with(NullCategoryIdException(categoryName)) {
            errorReporter.handleError(this)
            errorState.value = snackbarFromThrowableWithDefaults()
        }

    fun clearError() {
        errorState.value = null
    }

    fun onItemClick(item: NavigationItem) {
        // The when has no else branch, so a tag of any other type matches nothing and the click is
        // ignored.
        when (val tag = item.tag) {
            is OpenCategoryTag -> if (tag.id != null) {
                // The nested list keeps this screen's groupId, which may be null, so the child
                // categories are opened within the same group.
                emitCommand(
                    NavigationRoute.CategoriesList(
                        CategoriesScreenContent.Category(
                            categoryId = tag.id,
                            groupId = groupId
                        )
                    ).toActionCommand()
                )
            } else {
                reportNullCategoryId(tag.name)
            }
            is OpenProductsTag -> if (tag.id != null) {
                // listOfNotNull gives an empty group list when groupId is null, otherwise a
                // one-element list; the query always holds exactly one category id.
                emitCommand(
                    NavigationRoute.Products(
                        ProductsViewType.Query(
                            ProductQuery(
                                groupIds = listOfNotNull(groupId),
                                categoryIds = listOf(tag.id)
                            )
                        )
                    ).toActionCommand()
                )
            } else {
                reportNullCategoryId(tag.name)
            }
        }
    }

    fun onOpenComparatorClick() {
        emitCommand(NavigationRoute.Comparator.toActionCommand())
    }

    fun openSearch() {
        emitCommand(NavigationCommand.Search)
    }

    fun openCart() {
        // Switches to the checkout tab rather than pushing a route like the other handlers.
        emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Checkout))
    }

    fun onOpenScannerClick() {
        // Builds a navigate command from the scanner route, unlike the action commands used for
        // the other routes here.
        emitCommand(NavigationRoutes.scanner().toNavigateCommand())
    }

    protected data class LoadData(
        val screenName: String,
        val items: List<NavigationItem>
    )

    /**
     * Carried in NavigationItem.tag. A null id leads onItemClick to report an error instead of
     * navigating.
     */
    data class OpenCategoryTag(
        val id: String?,
        val name: String
    )

    data class OpenProductsTag(
        val id: String?,
        val name: String
    )
}
