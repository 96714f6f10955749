/*
 * Abstract contract for a filter screen's data: the current state is exposed as flows, and the
 * abstract functions change the selection or trigger a reload. Each implementation decides how a
 * change reaches those flows.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import filter.model.FilterSortOption
import filter.model.ProductFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue

abstract class FilterDataSource {
    abstract fun refresh()

    abstract val filterData: Flow<Optional<FilterData>>

    abstract val sortOptions: Flow<List<FilterSortOption>>
    abstract val filters: Flow<List<ProductFilter>>
    abstract val isLoading: Flow<Boolean>

    abstract val totalProductCount: Flow<Optional<Int>>

    /**
     * Defaults to a flow that emits None once and completes, so a subclass that reports no errors
     * does not need to override it.
     */
    open val error: Flow<Optional<UIError>> = flowOf(None)

    abstract fun selectFeature(featureId: String)

    abstract fun setRangeFilter(featureId: String, minValue: Double?, maxValue: Double?)

    abstract fun setTagFilter(featureId: String, values: List<FilterValue.FilterValueTag>)

    abstract fun clearFilters()
}
