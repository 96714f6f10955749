/*
 * Turns the filter state held by a FilterDataSource into lists of filter chips, and sends chip
 * clicks either back into that source or out as navigation events. Subclasses supply chips() and
 * sortOptions(), building them from buildChipList, the ChipPresets and the exposed flows.
 * buildChipList passes each filter through buildChips, which makes one or more chips per filter
 * and splits them into active and inactive ones. A chip's tag decides what a click does:
 * onChipClick changes the data source synchronously, while onFilterItemClick emits a FilterEvent
 * on the internal scope for collectors of interactions.
 */
package pl.velvirix.ui.feature.products.viewmodels.interactor

import app.productfilter.FilterCheckedValues
import app.products.mapping.formatPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.filter.data_source.FilterDataSource
import filter.model.ProductFilter

abstract class FiltersInteractor(
    private val filterDataSource: FilterDataSource
) {

    /**
     * Runs only the event emissions launched by onFilterItemClick. cancel() stops those jobs
     * without cancelling the scope's own job, so later clicks can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    val features = filterDataSource.filterData.distinctUntilChanged()
    val availability = filterDataSource.isLoading
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the event. An event
     * emitted while nothing collects interactions is lost.
     */
    private val events = MutableSharedFlow<FilterEvent>()

    val interactions: Flow<FilterEvent> = events
    protected val badges = filterDataSource.filters
    /**
     * Reduces the sort options to the name of the first checked one, falling back to orEmpty when
     * none is checked.
     */
    protected val priceRanges = filterDataSource.sortOptions.map {
        it.firstOrNull { it.isChecked }?.name.orEmpty
    }

    /**
     * Category filters never get a chip here. The result is ordered as active core chips, then
     * active non-core chips, then inactive core chips. For example, with core ids [a, b], a
     * active, b inactive, c non-core active and d non-core inactive, the list is [a, c, b] and d
     * is left out.
     */
    protected fun buildChipList(filterElements: List<ProductFilter>, coreFilterIds: List<String>): List<FilterChipsItem> {
        val filteredList = filterElements.filterNot { it is ProductFilter.CategoryFilter }
        val (current, rest) = buildChips(filteredList.filter { coreFilterIds.contains(it.id) })
        // The inactive half is discarded, so a filter outside coreFilterIds only shows a chip once
        // it is active.
        val (more, _) = buildChips(filteredList.filterNot { coreFilterIds.contains(it.id) })
        return buildList {
            addAll(current)
            addAll(more)
            addAll(rest)
        }
    }

    fun cancel() = scope.coroutineContext.cancelChildren()

    fun clearFilters() = filterDataSource.clearFilters()

    /**
     * Toggle chips carry a ProductFilter.ToggleFilter as their tag, not a FilterChipsTag, so they
     * must be handled before the cast below, which would otherwise throw.
     */
    fun onFilterItemClick(item: FilterChipsItem) {
        // A toggle chip flips its filter at once.
        (item.tag as? ProductFilter.ToggleFilter)?.let { return setToggle(it, !it.isToggled) }
        // emit is a suspending call, so it runs on the scope. List and range chips both produce
        // OpenFilter with their filter, and the other tags map one to one onto events.
        scope.launch {
            when (val tag = item.tag as FilterChipsTag) {
                is FilterChipsTag.FilterButton -> events.emit(FilterEvent.Filter)
                is FilterChipsTag.ListFilter -> events.emit(FilterEvent.OpenFilter(tag.filterElement))
                is FilterChipsTag.Merge -> events.emit(FilterEvent.Merge)
                is FilterChipsTag.Sort -> events.emit(FilterEvent.Sort)
                is FilterChipsTag.Split -> events.emit(FilterEvent.Split)
                is FilterChipsTag.RangeFilter -> events.emit(FilterEvent.OpenFilter(tag.filterElement))
            }
        }
    }

    fun onChipClick(item: FilterChipsItem) {
        // This is the close-icon action and runs synchronously. The filter button clears
        // everything, and a list chip clears only its own checked tags. Merge, sort and split
        // chips do nothing here. A toggle chip is switched off.
        (item.tag as? ProductFilter.ToggleFilter)?.let { return setToggle(it, false) }
        // Only non-toggle chips reach this point, and their tag must be a FilterChipsTag or the
        // cast throws. A range chip's close icon drops the bound that chip shows, as traced in
        // setRangeFromType.
        when (val tag = item.tag as FilterChipsTag) {
            is FilterChipsTag.FilterButton -> clearFilters()
            is FilterChipsTag.ListFilter -> clearTagFilter(tag.filterElement.id)
            is FilterChipsTag.Merge -> {}
            is FilterChipsTag.Sort -> {}
            is FilterChipsTag.Split -> {}
            is FilterChipsTag.RangeFilter -> applyRangeFilter(tag.filterElement, tag.rangeFilterType)
        }
    }

    private fun applyRangeFilter(filterElement: ProductFilter, rangeFilterType: RangeFilterType) {
        // Only the two range kinds carry bounds, so a range tag on any other filter type does
        // nothing.
        when (filterElement) {
            is ProductFilter.DepartmentFilter -> {}
            is ProductFilter.CategoryFilter -> {}
            is ProductFilter.ListFilter -> {}
            is ProductFilter.ToggleFilter -> {}
            is ProductFilter.RangeFilter -> {
                // Each branch is smart-cast to its own subtype, which is what allows it to be
                // passed as RangeBounds.
                setRangeFromType(filterElement.id, filterElement, rangeFilterType)
            }
            is ProductFilter.RangeListFilter -> {
                setRangeFromType(filterElement.id, filterElement, rangeFilterType)
            }
        }
    }

    // Removing a bound keeps only the opposite one; the default chip clears both.
    private fun setRangeFromType(id: String, filterElement: ProductFilter.RangeBounds, rangeFilterType: RangeFilterType) {
        // With minValue 10.0 and maxValue 50.0, Min sends (null, 50.0), Max sends (10.0, null),
        // and Default sends (null, null).
        filterDataSource.setRangeFilter(
            id,
            if (rangeFilterType != RangeFilterType.Min && rangeFilterType != RangeFilterType.Default) filterElement.minValue else null,
            if (rangeFilterType != RangeFilterType.Max && rangeFilterType != RangeFilterType.Default) filterElement.maxValue else null
        )
    }

    /**
     * An empty tag list removes every checked value of that filter; a list chip's close icon uses
     * it.
     */
    private fun clearTagFilter(id: String) = filterDataSource.setTagFilter(id, emptyList())

    /**
     * When on, the filter holds exactly one DEFAULT tag with toggleCheckedId; when off, it holds
     * none. isToggled is read from the filter the chip was built from, so a click flips that
     * snapshot's state.
     */
    private fun setToggle(element: ProductFilter.ToggleFilter, checked: Boolean) = filterDataSource.setTagFilter(
        element.id,
        if (checked) listOf(FilterValue.FilterValueTag(element.toggleCheckedId, FilterValue.FilterValueTag.Tag.DEFAULT)) else emptyList()
    )

    /**
     * Checked tags are always replaced. The range is written only when one is given, so a null
     * range leaves the stored bounds as they were. Both writes use the feature's id.
     */
    fun applyFeatureFilter(
        filterListFeature: FilterListFeature,
        checkedValueTags: List<FilterValue.FilterValueTag>,
        range: FeatureRange?
    ) {
        filterDataSource.setTagFilter(filterListFeature.id, checkedValueTags)
        range?.let {
            filterDataSource.setRangeFilter(
                filterListFeature.id,
                it.minValue,
                it.maxValue
            )
        }
    }

    fun selectSortOption(sortOption: String) {
        filterDataSource.selectFeature(sortOption)
    }

    /**
     * Returns the items of active chips first and inactive chips second, each in input order. One
     * filter can yield several chips, which are sorted into the two lists one by one.
     */
    private fun buildChips(filterElements: List<ProductFilter>): Pair<List<FilterChipsItem>, List<FilterChipsItem>> {
        return filterElements.flatMap { element ->
            when (element) {
                is ProductFilter.DepartmentFilter -> listOf(
                    listChip(
                        element,
                        element.name,
                        FilterChipsTag.ListFilter(element)
                    )
                )
                is ProductFilter.CategoryFilter -> listOf(categoryChip(element))
                is ProductFilter.ToggleFilter -> toggleChip(element)
                is ProductFilter.ListFilter -> listOf(
                    listChip(
                        element,
                        element.name,
                        FilterChipsTag.ListFilter(element)
                    )
                )
                is ProductFilter.RangeFilter -> rangeChips(element, element.name, element)
                is ProductFilter.RangeListFilter -> buildList {
                    // The range chips come before the list chip. Because each chip is partitioned
                    // on its own, an active range chip and an inactive list chip of the same
                    // filter end up in different lists.
                    addAll(rangeChips(element, element.name, element))
                    add(listChip(element, element.name, FilterChipsTag.ListFilter(element)))
                }
            }
        }.partition { it.isActive }.run {
            // partition keeps the original relative order within each half.
            first.map { it.item } to second.map { it.item }
        }
    }

    private fun categoryChip(element: ProductFilter.CategoryFilter): FilterChipsItemData {
        // Counts the checked values across the category's groups. For example, 3 checked ids give
        // a selected, closable chip whose text formats the name with 3; 0 gives a plain, inactive
        // chip.
        val size = FilterCheckedValues.ofGroups(element.groups, element.checkedCategoryIds).size
        return if (size > 0) {
            FilterChipsItemData(
                FilterChipsItem(
                    leftIcon = null,
                    selected = true,
                    showCloseIcon = true,
                    text = ResourceDeferrableString(
                        R.string.filter_chips_checked_values,
                        deferrableStringArg(element.name),
                        intArg(size)
                    ),
                    tag = FilterChipsTag.ListFilter(element)
                ),
                true
            )
        } else {
            FilterChipsItemData(
                FilterChipsItem(
                    leftIcon = null,
                    selected = false,
                    showCloseIcon = false,
                    text = element.name,
                    tag = FilterChipsTag.ListFilter(element)
                ),
                false
            )
        }
    }

    private fun listChip(element: ProductFilter.ValueListHolder, name: DeferrableString, tag: FilterChipsTag): FilterChipsItemData {
        // Works the same way as categoryChip but counts the holder's checked values: 2 checked
        // values give a selected chip with count 2 that is active, and none give the bare name.
        val size = FilterCheckedValues.ofValues(element).size
        return if (size > 0) {
            FilterChipsItemData(
                FilterChipsItem(
                    leftIcon = null,
                    selected = true,
                    showCloseIcon = true,
                    text = ResourceDeferrableString(
                        R.string.filter_chips_checked_values,
                        deferrableStringArg(name),
                        intArg(size)
                    ),
                    tag = tag
                ),
                true
            )
        } else {
            FilterChipsItemData(
                FilterChipsItem(
                    leftIcon = null,
                    selected = false,
                    showCloseIcon = false,
                    text = name,
                    tag = tag
                ),
                false
            )
        }
    }

    /**
     * Makes up to two chips, "from" and "to". A minimum of 0.0 counts as no lower bound. When
     * neither bound is set, it makes one inactive, unselected chip tagged Default with no close
     * icon.
     */
    private fun rangeChips(element: ProductFilter.RangeBounds, name: DeferrableString, filterElement: ProductFilter): List<FilterChipsItemData> {
        return when {
            // Both bounds are set and the minimum is non-zero: for example, 20.0 to 100.0 gives a
            // "from 20" chip tagged Min and a "to 100" chip tagged Max.
            element.minValue != null && element.minValue != 0.0 && element.maxValue != null -> listOf(
                FilterChipsItemData(
                    FilterChipsItem(
                        leftIcon = null,
                        selected = true,
                        showCloseIcon = true,
                        text = ResourceDeferrableString(
                            R.string.filter_chips_from,
                            deferrableStringArg(name),
                            stringArg(element.minValue.formatPrice())
                        ),
                        tag = FilterChipsTag.RangeFilter(filterElement, RangeFilterType.Min)
                    ),
                    true
                ),
                FilterChipsItemData(
                    FilterChipsItem(
                        leftIcon = null,
                        selected = true,
                        showCloseIcon = true,
                        text = ResourceDeferrableString(
                            R.string.filter_chips_to,
                            deferrableStringArg(name),
                            stringArg(element.maxValue.formatPrice())
                        ),
                        tag = FilterChipsTag.RangeFilter(filterElement, RangeFilterType.Max)
                    ),
                    true
                )
            )
            // The minimum is non-zero and the maximum is null, so only the "from" chip is made.
            element.minValue != null && element.minValue != 0.0 -> listOf(
                FilterChipsItemData(
                    FilterChipsItem(
                        leftIcon = null,
                        selected = true,
                        showCloseIcon = true,
                        text = ResourceDeferrableString(
                            R.string.filter_chips_from,
                            deferrableStringArg(name),
                            stringArg(element.minValue.formatPrice())
                        ),
                        tag = FilterChipsTag.RangeFilter(filterElement, RangeFilterType.Min)
                    ),
                    true
                )
            )
            // Reached when the minimum is null or 0.0, so a range of 0.0 to 100.0 shows only the
            // "to" chip.
            element.maxValue != null -> listOf(
                FilterChipsItemData(
                    FilterChipsItem(
                        leftIcon = null,
                        selected = true,
                        showCloseIcon = true,
                        text = ResourceDeferrableString(
                            R.string.filter_chips_to,
                            deferrableStringArg(name),
                            stringArg(element.maxValue.formatPrice())
                        ),
                        tag = FilterChipsTag.RangeFilter(filterElement, RangeFilterType.Max)
                    ),
                    true
                )
            )
            else -> listOf(
                FilterChipsItemData(
                    FilterChipsItem(
                        leftIcon = null,
                        selected = false,
                        showCloseIcon = false,
                        text = name,
                        tag = FilterChipsTag.RangeFilter(filterElement, RangeFilterType.Default)
                    ),
                    false
                )
            )
        }
    }

    // Toggle chips carry their filter as the tag: a click flips it, the close icon switches it off.
    private fun toggleChip(element: ProductFilter.ToggleFilter): List<FilterChipsItemData> {
        // The close icon is shown whether or not the toggle is on. The chip counts as active only
        // while toggled, so an off toggle lands in the inactive list.
        return listOf(
            FilterChipsItem(
                leftIcon = null,
                selected = element.isToggled,
                showCloseIcon = true,
                text = element.name,
                tag = element
            ).run {
                FilterChipsItemData(this, isActive = element.isToggled)
            }
        )
    }

    /**
     * Fixed chips that buildChips never makes. Subclasses add them to their chip lists. All of
     * them are unselected and have no close icon, and their tags make clicks emit the matching
     * FilterEvent.
     */
    protected object ChipPresets {
        val filterChip = FilterChipsItem(
            leftIcon = XDResources.Icon.Filter24,
            selected = false,
            showCloseIcon = false,
            text = ResourceDeferrableString(R.string.label_filter),
            tag = FilterChipsTag.FilterButton
        )
        val mergeChip = FilterChipsItem(
            leftIcon = XDResources.Icon.Merge24,
            selected = false,
            showCloseIcon = false,
            text = ResourceDeferrableString(R.string.merge_offers),
            tag = FilterChipsTag.Merge
        )
        /**
         * The label is a fixed string resource and does not change with the selected sort option.
         */
        val sortChip = FilterChipsItem(
            leftIcon = XDResources.Icon.Sort24,
            selected = false,
            showCloseIcon = false,
            text = ResourceDeferrableString(R.string.sort_popularity_desc),
            tag = FilterChipsTag.Sort
        )
        val splitChip = FilterChipsItem(
            leftIcon = XDResources.Icon.MergeSolid24,
            selected = false,
            showCloseIcon = false,
            text = ResourceDeferrableString(R.string.split_offers),
            tag = FilterChipsTag.Split
        )
    }

    /**
     * Subclasses assemble the visible chip row, typically from buildChipList and the presets.
     */
    abstract fun chips(): Flow<List<FilterChipsItem>>
    abstract fun sortOptions(): Flow<List<FilterChipsItem>>

    /**
     * Pairs a chip with the flag that buildChips partitions on; it never leaves this class.
     */
    private data class FilterChipsItemData(val item: FilterChipsItem, val isActive: Boolean)

    /**
     * Emitted through interactions by onFilterItemClick. OpenFilter carries the filter whose list
     * or range chip was clicked.
     */
    sealed class FilterEvent {
        object Filter : FilterEvent()
        data class OpenFilter(val filterElement: ProductFilter) : FilterEvent()
        object Merge : FilterEvent()
        object Sort : FilterEvent()
        object Split : FilterEvent()
    }

    /**
     * Stored in FilterChipsItem.tag by all chips except toggle chips. ListFilter also serves
     * department, category and plain list filters, and RangeFilter records which bound its chip
     * stands for.
     */
    sealed class FilterChipsTag {
        object FilterButton : FilterChipsTag()
        data class ListFilter(val filterElement: ProductFilter) : FilterChipsTag()
        object Merge : FilterChipsTag()
        object Sort : FilterChipsTag()
        object Split : FilterChipsTag()
        data class RangeFilter(
            val filterElement: ProductFilter,
            val rangeFilterType: RangeFilterType
        ) : FilterChipsTag()
    }

    /**
     * Min marks a "from" chip, Max a "to" chip, and Default the unset range chip; setRangeFromType
     * uses it to decide which bound survives.
     */
    enum class RangeFilterType{
        Min, Max, Default
    }
}
