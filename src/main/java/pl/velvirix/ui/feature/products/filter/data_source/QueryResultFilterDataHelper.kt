/*
 * Builds the data a product filter screen needs from a product query result. It adds two things to
 * the result: a freshly loaded main category with its child categories, and the ids of feature
 * values that match the user's device. getQueryResultFilterData reads the user's default
 * departments and then fetches the filter groups and the compatibility ids one after the other. It
 * combines the two results with ResponseResults.zip2With, and the other lists of the query result
 * pass through unchanged.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import kotlinx.coroutines.flow.first

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DeviceModelRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.Category
import pl.velvirix.lib_service.model.CategoryDetails
import pl.velvirix.lib_service.model.CategoryExpand
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.products.model.FilterAvailabilityDate
import pl.velvirix.lib_ui_common.products.model.FilterBadge
import pl.velvirix.lib_ui_common.products.model.FilterCategory
import pl.velvirix.lib_ui_common.products.model.FilterDepartment
import pl.velvirix.lib_ui_common.products.model.FilterFeature
import pl.velvirix.lib_ui_common.products.model.FilterGroup
import pl.velvirix.lib_ui_common.products.model.FilterMark
import pl.velvirix.lib_ui_common.products.model.FilterProducer
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult

class QueryResultFilterDataHelper(
    private val categoriesRepository: CategoriesRepository,
    private val departmentsRepository: DepartmentsRepository,
    private val deviceModelRepository: DeviceModelRepository,
    private val productsRepository: ProductsRepository,
) {

    suspend fun getQueryResultFilterData(
        queryResult: FiltersProductQueryResult
    ): ResponseResult<QueryResultFilterData> {
        // first() suspends until the flow emits once, so only the current value is used and later
        // changes are not observed.
        val userDefaultDepartments = departmentsRepository.userDefaultDepartments.first()
        // These two fetches run in sequence, not concurrently, because each call is awaited before
        // the next starts.
        val filterGroups = getFilterGroups(queryResult)
        val compatibilityFeatures = getCompatibilityFeatures(queryResult)
        return ResponseResults.zip2With(
            result1 = filterGroups,
            result2 = compatibilityFeatures,
        ) { groups, featureIds ->
            QueryResultFilterData(
                features = queryResult.features,
                groups = groups,
                producers = queryResult.producers,
                departments = queryResult.departments,
                productMarks = queryResult.productMarks,
                totalCount = queryResult.totalCount,
                compatibilityFeatureIds = featureIds,
                userDefaultDepartments = userDefaultDepartments,
                availabilityDates = queryResult.availabilityDates,
                badges = queryResult.badges,
            )
        }
    }

    /**
     * Holds the query result lists unchanged next to the two derived lists, groups and
     * compatibilityFeatureIds; totalCount may be null and is passed through as given.
     */
    data class QueryResultFilterData(
        val features: List<FilterFeature>,
        val groups: List<FilterGroup>,
        val producers: List<FilterProducer>,
        val departments: List<FilterDepartment>,
        val productMarks: List<FilterMark>,
        val totalCount: Int?,
        val compatibilityFeatureIds: List<String>,
        val userDefaultDepartments: List<Department>,
        val availabilityDates: List<FilterAvailabilityDate>,
        val badges: List<FilterBadge>,
    )

    private suspend fun getFilterGroups(
        queryResult: FiltersProductQueryResult
    ): ResponseResult<List<FilterGroup>> {
        /**
         * When the first group has a first category, that category is reloaded with its child
         * categories expanded. Otherwise the groups are returned as given, wrapped in Success,
         * without calling the repository.
         */
        return getCategoryId(queryResult.groups)
            ?.let { mainCategoryId ->
                categoriesRepository.getCategory(
                    categoryId = mainCategoryId,
                    expand = listOf(CategoryExpand.ChildCategories),
                ).mapCatching { mainCategory ->
                    val filterCategory = mainCategory.toFilterCategory()
                    // Only the first category of the first group is replaced and all other entries
                    // are kept. For example, groups [A[c1, c2], B] become [A[c1', c2], B], where
                    // c1' is the loaded category.
                    queryResult.groups.takeIf { it.isNotEmpty() }?.let { groups ->
                        val mainGroup = groups[0]
                        val categories = mainGroup.categories.toMutableList().also {
                            // Index 0 exists here because getCategoryId found a first category in
                            // this same group.
                            it[0] = filterCategory
                        }
                        val updatedMainGroup = mainGroup.copy(categories = categories)
                        queryResult.groups.toMutableList().also {
                            it[0] = updatedMainGroup
                        }
                    }.orEmpty()
                }
            }
            ?: ResponseResult.Success(queryResult.groups)
    }

    /**
     * Returns null when there are no groups or when the first group has no categories.
     */
    private fun getCategoryId(groups: List<FilterGroup>): String? {
        return groups.firstOrNull()?.categories?.firstOrNull()?.id
    }

    private suspend fun getCompatibilityFeatures(
        queryResult: FiltersProductQueryResult
    ): ResponseResult<List<String>> {
        // The exact fullName match decides whether to fetch. With no matching feature, an empty
        // list is returned as Success and neither repository is called.
        if (queryResult.features.none { it.fullName == COMPATIBLE_FILTER_NAME }) {
            return ResponseResult.Success(emptyList())
        }
        // The pair's first value is passed as the producer and its second as the model; each
        // returned value's id is turned into a string.
        val modelInfo = deviceModelRepository.getModelInfo()
        return productsRepository.getFeatureValues(
            producer = modelInfo.first,
            model = modelInfo.second,
        ).mapCatching { values ->
            values.map { it.id.toString() }
        }
    }

    /**
     * id!! throws if the loaded category has no id. Children without an id are dropped before the
     * recursive conversion, so the recursion never reaches that case.
     */
    private fun Category.toFilterCategory(): FilterCategory {
        return FilterCategory(
            id = id!!,
            name = namePlural,
            productCount = productsCount,
            childCategories = childCategories
                .orEmpty()
                .filter { it.id != null }
                .map { it.toFilterCategory() }
        )
    }

    /**
     * Uses the id as it is, without a null check; children are filtered and converted the same way
     * as in the Category variant.
     */
    private fun CategoryDetails.toFilterCategory(): FilterCategory {
        return FilterCategory(
            id = id,
            name = namePlural,
            productCount = productsCount,
            childCategories = childCategories
                .orEmpty()
                .filter { it.id != null }
                .map { it.toFilterCategory() }
        )
    }

    private companion object {
        /**
         * Matched against FilterFeature.fullName in getCompatibilityFeatures.
         */
        private const val COMPATIBLE_FILTER_NAME = "Kompatybilność"
    }
}
