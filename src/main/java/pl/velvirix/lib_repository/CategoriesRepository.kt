/*
 * Wraps the categories API, putting a fixed priority-descending order in front of every sort
 * argument. It also keeps each category's banners in an in-memory map so banner lookups can skip
 * the network. getCategory fills the map on success. getCategoryBanners reads the map first and
 * calls getCategory only when the category has no entry yet.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.orElseSuspend
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.CategoryDetails
import pl.velvirix.lib_service.model.CategoryExpand
import pl.velvirix.lib_service.model.GetCategoryListResponse
import pl.velvirix.lib_service.service.categories.CategoriesApiService

class CategoriesRepository(
    private val categoriesApiService: CategoriesApiService
) {
    private companion object {
        private const val DEFAULT_SORT = "Priority desc"
    }

    /**
     * Keyed by category id; entries are only added or overwritten, never removed, for the life of
     * the repository.
     */
    private val bannersByCategory = mutableMapOf<String, List<Banner>>()

    suspend fun getCategoryList(
        groupIds: List<String>,
        expand: List<CategoryExpand> = listOf(CategoryExpand.ChildCategories),
        sort: String? = null,
        childCategoriesSort: String? = null,
    ): ResponseResult<List<GetCategoryListResponse>> {
        // Both sort strings are built the same way: sort "Name asc" becomes "Priority desc,Name
        // asc", and a null sort sends just "Priority desc".
        return categoriesApiService.getCategories(
            groupIds,
            expand,
            "$DEFAULT_SORT${sort?.let { ",$it" }.orEmpty()}",
            "$DEFAULT_SORT${childCategoriesSort?.let { ",$it" }.orEmpty()}"
        )
    }

    suspend fun getCategory(
        categoryId: String,
        expand: List<CategoryExpand>? = listOf(
            CategoryExpand.ChildCategories,
            CategoryExpand.Producers,
            CategoryExpand.Features
        ),
        childCategoriesSort: String? = null
    ): ResponseResult<CategoryDetails> {
        return categoriesApiService.getCategory(
            categoryId,
            expand,
            "$DEFAULT_SORT${childCategoriesSort?.let { ",$it" }.orEmpty()}"
        ).onSuccess {
            // Null banners are stored as an empty list, so the category still counts as cached and
            // later banner lookups skip the network.
            bannersByCategory[categoryId] = it.banners.orEmpty()
        }
    }

    suspend fun getCategoryBanners(categoryId: String) =
        bannersByCategory[categoryId]?.toSuccess().orElseSuspend {
            // On a cache miss the category is fetched with expand = null, so no expansions are
            // requested, and only its banners are kept from the result.
            getCategory(categoryId, expand = null).mapCatching { it.banners.orEmpty() }
                .onSuccess {
                    bannersByCategory[categoryId] = it
                }
        }
}
