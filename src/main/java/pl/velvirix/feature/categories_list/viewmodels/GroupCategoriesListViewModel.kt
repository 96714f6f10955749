/*
 * Loads one group and its subcategories as soon as the view model is created, turns each
 * subcategory into a navigation row, and publishes the rows and the group name into state that is
 * not declared here and so comes from CategoriesListViewModel. A failed load is passed to the
 * error handler and shown as a snackbar whose action calls loadGroup again, so the user can retry.
 * onResume reports the open group to the screen tracker. onSearchClick emits a search navigation
 * command scoped to this group.
 */
package pl.velvirix.feature.categories_list.viewmodels

import androidx.lifecycle.viewModelScope
import pl.velvirix.feature.categories_list.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.ui.common.ImageSource

class GroupCategoriesListViewModel(
    private val groupId: String,
    comparatorRepository: ComparatorRepository,
    private val groupsRepository: GroupsRepository,
    private val categoriesRepository: CategoriesRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : CategoriesListViewModel(
    groupId = groupId,
    comparatorRepository = comparatorRepository,
    errorReporter = errorReporter
) {
    /**
     * Loading starts in the constructor, so data is requested before any screen observes the
     * state.
     */
    init {
        loadGroup()
    }

    private fun loadGroup() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // The group and its subcategory list are requested together and combined, so the
            // mapping below gets both values at once and one failure handler covers both requests.
            ResponseResults.zip2(
                groupsRepository.getGroup(groupId),
                categoriesRepository.getCategoryList(listOf(groupId))
            )
                .mapCatching {
                    // The combined value is unpacked in order: first the group, whose name becomes
                    // the screen title, then the subcategory list.
                    val (group, response) = it
                    LoadData(
                        screenName = group.name,
                        items = response.map { subCategory ->
                            val imageUrl = subCategory.photo?.thumbnailUrl
                                ?: subCategory.photo?.url
                            // The label shows the plural name, or an empty name when it is
                            // missing, together with the product count. The tag carries the id and
                            // name used to open the category. The image uses the thumbnail first,
                            // then the full photo, then an empty source.
                            NavigationItem(
                                text = resource(
                                    R.string.category_with_products_count,
                                    subCategory.namePlural.orEmpty().stringArg(),
                                    subCategory.productsCount.intArg()
                                ),
                                tag = OpenCategoryTag(
                                    id = subCategory.id,
                                    name = subCategory.namePlural.orEmpty()
                                ),
                                imageResource = if (imageUrl != null) ImageSource.Uri(imageUrl) else ImageSource.EmptySource,
                                testTag = "subcategory_item"
                            )
                        }
                    )
                }
                .fold(
                    onSuccess = { data ->
                        itemsState.value = data.items
                        filterState.value = data.screenName.toDeferrableString()
                    },
                    onFailure = {
                        errorReporter.handleError(it)
                        errorState.value = it.snackbarFromThrowable(action = {
                            loadGroup()
                        })
                    }
                )
        }
    }

    override fun onResume() {
        // toIntOrNull gives null for a non-numeric id such as "abc", and intOrZero then turns it
        // into an Int for the tracker.
        currentScreenManager.openGroup(groupId.toIntOrNull().intOrZero())
    }

    /**
     * Search opens with an empty query, limited to this group, and marked as requested from the
     * categories screen.
     */
    override fun onSearchClick() {
        emitCommand(
            NavigationRoute.Search("", groupId, SearchRequestingFragment.Categories).toActionCommand()
        )
    }
}
