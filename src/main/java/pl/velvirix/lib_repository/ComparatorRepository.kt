/*
 * Keeps the ordered list of compared product ids and the selected category or group, and writes
 * every change to the preferences store so that both can be restored when the class is created
 * again. comparisonGroups combines a refresh trigger, the product ids and the default department
 * id. It calls the products API only when the list is non-empty, and it clears the selection when
 * the returned groups no longer fit it. The mutators read the current state, validate it, then
 * write the store before the state flow. Results are conflated and shared with a replay of one
 * while there are subscribers.
 */
package pl.velvirix.lib_repository

import app.data.NodeId
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import pl.velvirix.lib_common.preferences.ComparatorPreferencesStore
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResult.Failure
import pl.velvirix.lib_common.util.ResponseResult.Success
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.NonexistentProductException
import pl.velvirix.lib_repository.common.NonexistentProductsException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.service.products.ProductsApiService2

class ComparatorRepository(
    comparatorPreferencesStore: ComparatorPreferencesStore,
    val maxComparedProducts: Int,
    private val productsApiService: ProductsApiService2,
    departmentsRepository: DepartmentsRepository,
    coroutineScope: CoroutineScope
) {
    private val preferencesStore = comparatorPreferencesStore
    /**
     * Starts from the stored history, so products added in an earlier session are compared again
     * at once.
     */
    private val productIdsState = MutableStateFlow(comparatorPreferencesStore.history)
    val productIds: Flow<List<String>> = productIdsState

    /**
     * A stored filter takes precedence over a stored query. For example, filter "12" and query "7"
     * restore Category("12"). If both are null, the selection starts as None.
     */
    private val selectedCategoryState = MutableStateFlow(
        (
            comparatorPreferencesStore.filter?.toCategory()
                ?: comparatorPreferencesStore.query?.toGroup()
        ).toOptional()
    )
    val selectedCategory: Flow<Optional<NodeId>> = selectedCategoryState

    private val loadingState = MutableStateFlow(false)

    /**
     * Has no replay or buffer, so a refresh emitted while nobody collects comparisonGroups is
     * lost.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()

    // Reloads on refresh requests, on changes of the compared products and on department changes.
    val comparisonGroups: Flow<ResponseResult<List<ComparisonGroup>>> = Flows.combineLatest(
        refreshTrigger.onStart {
            // Seeds the combine, so the first comparison loads without waiting for an explicit
            // refresh.
            emit(Unit)
        },
        productIds,
        departmentsRepository.defaultProductDepartment.distinctUntilChanged()
            .map { department ->
                department.toNullable()?.id?.toIntOrNull().toOptional()
            }
    ).map { (_, productIds, defaultProductsDepartment) ->
        if (productIds.isEmpty()) {
            // An empty comparison short-circuits to an empty success, with no API call and no
            // change to loading.
            Success(emptyList<ComparisonGroup>())
        } else {
            // Loading is true only for the duration of a real API call.
            loadingState.value = true
            val result = loadComparisonGroups(productIds, defaultProductsDepartment)
            loadingState.value = false
            result
        }
    }.map { result ->
        if (result is Success) {
            try {
                val comparisonGroups = result.value
                // Reads the current selection, because selectedCategory is not an input of the
                // combine and a change to it alone does not reload.
                val selectedProductCategory = selectedCategory.first()
                if (selectedProductCategory is Some && allGroupsMatchCategory(
                        comparisonGroups, selectedProductCategory.value
                    )
                ) {
                    // Clearing the selection here does not trigger another load, since only the
                    // refresh trigger, the ids and the department feed the combine.
                    resetSelection()
                }
                result
            } catch (e: Exception) {
                // A failure while reading or resetting the selection turns the whole result into a
                // Failure.
                Failure(e)
            }
        } else {
            result
        }
    }.buffer(Channel.CONFLATED).shareIn(
        coroutineScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1
    )

    val loading: Flow<Boolean> = loadingState

    private suspend fun loadComparisonGroups(
        productIds: List<String>,
        defaultProductsDepartment: Optional<Int> = None
    ): ResponseResult<List<ComparisonGroup>> {
        return productsApiService.compareProducts(productIds, defaultProductsDepartment)
    }

    // True when the selected category or group no longer fits the compared products.
    private fun allGroupsMatchCategory(
        comparisonGroups: List<ComparisonGroup>, selectedProductCategory: NodeId
    ): Boolean {
        // Zero or one group counts as a mismatch, so comparing products from a single group always
        // clears the selection.
        if (comparisonGroups.size <= 1) {
            return true
        }
        // A category selection survives only if at least one group reports the same category id.
        if (selectedProductCategory is NodeId.Category && comparisonGroups.none { it.readCategoryId() == selectedProductCategory.id }) {
            return true
        }
        if (selectedProductCategory is NodeId.Group && comparisonGroups.none { it.readGroupId() == selectedProductCategory.id }) {
            return true
        }
        return false
    }

    private fun String.toCategory(): NodeId = NodeId.Category(this)

    private fun String.toGroup(): NodeId = NodeId.Group(this)

    suspend fun addProducts(
        productIds: List<String>,
        ignoreDuplicateProducts: Boolean,
        ignoreExcessiveProducts: Boolean
    ): ResponseResult<Unit> {
        // StateFlow.first returns the current value immediately.
        val currentProducts = productIdsState.first()
        // A single duplicate rejects the whole batch unless duplicates are ignored.
        if (!ignoreDuplicateProducts && productIds.any { it in currentProducts }) {
            return Failure(ProductAlreadyInComparisonException)
        }

        // Drops ids that are already compared. For example, current [a, b] and requested [b, c]
        // give [c].
        val newProducts = productIds - currentProducts
        // With a maximum of 3, current [a, b] plus new [c, d] is 4 > 3 and fails. If excess is
        // ignored, take(3) keeps [a, b, c] and discards the later new ids.
        if (!ignoreExcessiveProducts && currentProducts.size + newProducts.size > maxComparedProducts) {
            return Failure(ComparatorFullException)
        }

        val updatedProducts = (currentProducts + newProducts).take(maxComparedProducts)
        // The store is written before the state, so collectors that react to the state always see
        // the persisted value.
        preferencesStore.history = updatedProducts
        productIdsState.value = updatedProducts

        return Success(Unit)
    }

    /**
     * Empties the products, the filter and the query together, so nothing stale is restored later.
     */
    fun clear() {
        preferencesStore.history = emptyList()
        preferencesStore.filter = null
        preferencesStore.query = null
        productIdsState.value = emptyList()
        selectedCategoryState.value = None
    }

    /**
     * Forces a reload even when the ids and the department are unchanged. It suspends until the
     * subscribers accept the value.
     */
    suspend fun refresh() {
        refreshTrigger.emit(Unit)
    }

    fun resetSelection() {
        preferencesStore.filter = null
        preferencesStore.query = null
        selectedCategoryState.value = None
    }

    /**
     * Removes every occurrence of the id, and fails if the id is absent.
     */
    suspend fun removeProduct(productId: String): ResponseResult<Unit> {
        val currentProducts = productIdsState.first()

        return if (currentProducts.contains(productId)) {
            val updatedProducts = currentProducts.filter {
                it != productId
            }
            preferencesStore.history = updatedProducts
            productIdsState.value = updatedProducts
            Success(Unit)
        } else {
            Failure(NonexistentProductException)
        }
    }

    /**
     * Removal is all-or-nothing. An empty request passes containsAll, leaves the list unchanged
     * and still resets the selection.
     */
    suspend fun removeProductsAndSelectedCategory(productIds: List<String>): ResponseResult<Unit> {
        val currentProducts = productIdsState.first()

        return if (currentProducts.containsAll(productIds)) {
            val updatedProducts = currentProducts.filter { !productIds.contains(it) }
            preferencesStore.history = updatedProducts
            productIdsState.value = updatedProducts
            resetSelection()
            Success(Unit)
        } else {
            // The exception type follows the size of the request, not the number of ids that were
            // missing.
            if (productIds.size == 1) {
                Failure(NonexistentProductException)
            } else {
                Failure(NonexistentProductsException)
            }
        }
    }

    suspend fun setSelectedCategory(categoryId: String): ResponseResult<Unit> {
        val currentCategory = selectedCategoryState.first()
        val newCategory = NodeId.Category(categoryId)

        // Reselecting the current value writes nothing, so the store and the flow emit only on
        // real changes.
        if (currentCategory.toNullable() != newCategory) {
            preferencesStore.filter = categoryId
            // Filter and query are kept mutually exclusive, which matches the precedence used when
            // the selection is restored.
            preferencesStore.query = null
            selectedCategoryState.value = Some(newCategory)
        }

        return Success(Unit)
    }

    suspend fun setSelectedGroup(groupId: String): ResponseResult<Unit> {
        val currentCategory = selectedCategoryState.first()
        val newCategory = NodeId.Group(groupId)

        if (currentCategory.toNullable() != newCategory) {
            preferencesStore.filter = null
            preferencesStore.query = groupId
            selectedCategoryState.value = Some(newCategory)
        }

        return Success(Unit)
    }

    suspend fun swapProducts(
        firstProductId: String,
        secondProductId: String
    ): ResponseResult<Unit> {
        val currentProducts = productIdsState.first()

        val firstProductIndex = currentProducts.indexOf(firstProductId)
        val secondProductIndex = currentProducts.indexOf(secondProductId)

        // A missing first or second id gives the same singular exception.
        if (firstProductIndex == -1 || secondProductIndex == -1) {
            return Failure(NonexistentProductException)
        }

        val updatedProductsList = currentProducts.toMutableList()
        // For example, [a, b, c] swapping a and c becomes [c, b, a]. When both ids are equal, the
        // indexes coincide and the list is unchanged.
        updatedProductsList[secondProductIndex] = firstProductId
        updatedProductsList[firstProductIndex] = secondProductId

        preferencesStore.history = updatedProductsList
        productIdsState.value = updatedProductsList

        return Success(Unit)
    }
}
