package pl.velvirix.ui.feature.products.filter.data_source

import kotlinx.coroutines.flow.e_2
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue

/**
 * Contract for a filter screen's data source. Each filter category is exposed as its own value,
 * and selections go through the methods below.
 */
abstract class FilterDataSource {
    abstract fun refresh()

    abstract val features: cq.b

    abstract val priceRange: cq.b
    abstract val badges: cq.b
    abstract val availability: cq.b

    abstract val departments: cq.b

    /**
     * Open with a default, so subclasses only override this when they need their own state.
     */
    open val state: cq.b = e_2.K(ua.a_2.b)

    abstract fun selectFeature(featureId: String)

    abstract fun setRangeFilter(featureId: String, minValue: Double?, maxValue: Double?)

    abstract fun setTagFilter(featureId: String, values: List<FilterValue.FilterValueTag>)

    abstract fun clearFilters()
}
