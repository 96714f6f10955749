/*
 * Models promotion filters as a sealed hierarchy, so a when expression over a filter is exhaustive
 * with two branches.
 */
package app.promotion

sealed class PromoApiFilter {
    abstract val id: Int
    abstract val name: String
    abstract val type: String

    data class RangeFilter(
        override val id: Int,
        override val name: String,
        override val type: String,
    ) : PromoApiFilter()

    /**
     * Only this variant carries selectable values.
     */
    data class SelectFilter(
        override val id: Int,
        override val name: String,
        override val type: String,
        val values: List<PromoApiSelectFilterValue>
    ) : PromoApiFilter()
}
