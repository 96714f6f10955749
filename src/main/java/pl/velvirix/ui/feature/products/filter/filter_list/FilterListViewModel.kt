/*
 * Turns a tree of filter values into a flat list of checkbox rows, plus a range row for RangeList,
 * for a filter screen. Checked state is stored only as leaf ids, and each parent's checkbox state
 * is worked out from how many of its leaves are checked. itemsFlow is rebuilt whenever the checked
 * or expanded ids change, and uiState merges it with the header state and a pending result event.
 * Accepting reads the current checked ids and range, maps the leaf ids back to tags by each
 * value's include mode, and emits an event that stays in uiState until clearResultEvent resets it.
 */
package pl.velvirix.ui.feature.products.filter.filter_list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.toggleSetItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.products.filter.filter_list.FilterListResult
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature.DepartmentList
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature.FilterList
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature.RangeList
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue.IncludeMode.IF_ALL_CHILDREN_SELECTED
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue.IncludeMode.IF_ANY_CHILD_SELECTED
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue.IncludeMode.NEVER
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDCheckboxIcon.State.Indeterminate
import pl.velvirix.ui.XDCheckboxIcon.State.Selected
import pl.velvirix.ui.XDCheckboxIcon.State.Unselected
import pl.velvirix.ui.feature.products.filter.common.composable.FilterCheckboxItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRangeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeaderItem
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel.HeaderAction.CheckAll
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel.HeaderAction.ClearAll
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel.HeaderAction.None
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel.ResultEvent.CloseWithResult
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel.ResultEvent.SetResultAndNavigateBack

/**
 * checkedFeatureValueIdsInitialValue seeds the checked set, and duplicate ids collapse when it
 * becomes a Set.
 */
class FilterListViewModel(
    private val filterListFeature: FilterListFeature,
    checkedFeatureValueIdsInitialValue: List<String>,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * Every leaf id under filterListFeature.values. DepartmentList headerValues are not scanned
     * here, so check-all covers only leaves reachable from values.
     */
    private val allValueIds = filterListFeature.values.flatMap { collectLeafIds(it) }
    /**
     * Null means no pending event. A set event is re-emitted through uiState until
     * clearResultEvent runs.
     */
    private val resultEvent = MutableStateFlow<ResultEvent?>(null)
    /**
     * Holds leaf ids only. Parent ids are never stored, because toggling and check-all add leaves
     * and parent states are derived.
     */
    private val checkedIdsState = MutableStateFlow(checkedFeatureValueIdsInitialValue.toSet())
    /**
     * Starts empty, so every tree first renders with only its top-level rows visible.
     */
    private val expandedIdsState = MutableStateFlow<Set<String>>(emptySet())
    private val rangeState = MutableStateFlow<FeatureRange?>(null)

    /**
     * The list is typed Any because it mixes section headers, the range row and checkbox rows.
     */
    private val itemsFlow = Flows.combineLatest(checkedIdsState, expandedIdsState) { checkedIds, expandedIds ->
        buildList<Any> {
            // Grouped department values come first, under an optional header. The all-departments
            // separates them from the main values and is shown only when grouped values exist.
            if (filterListFeature is DepartmentList) {
                val hasGroupedFilters = filterListFeature.headerValues.isNotEmpty()
                if (hasGroupedFilters) {
                    filterListFeature.headerName?.let { add(FilterSectionHeaderItem(it)) }
                    addAll(buildItemList(filterListFeature.headerValues, checkedIds, expandedIds))
                    add(FilterSectionHeaderItem(filterListFeature.allDepartmentsSectionHeaderName))
                }
            }

            // For RangeList the range row comes first, seeded with the feature's stored min and
            // max, and the checkbox values follow it. Edits reach onRangeChanged, not the feature
            // itself.
            val groupItems = when (filterListFeature) {
                is DepartmentList -> buildItemList(filterListFeature.values, checkedIds, expandedIds)
                is FilterList -> buildItemList(filterListFeature.values, checkedIds, expandedIds)
                is RangeList -> listOf(
                    FilterRangeItem(
                        filterListFeature.id,
                        null,
                        filterListFeature.range?.minValue,
                        filterListFeature.range?.maxValue,
                        true,
                        filterListFeature.unit,
                        false,
                    )
                ) + buildItemList(filterListFeature.values, checkedIds, expandedIds)
            }

            addAll(groupItems)
        }
    }

    /**
     * RangeList screens get no header divider. The action starts as None and changes only if
     * observeCheckedIds runs.
     */
    private val initialHeaderState = HeaderState(
        action = None,
        showHeaderDivider = filterListFeature !is RangeList,
    )

    private val headerFlow = MutableStateFlow(initialHeaderState)

    /**
     * The initial value already carries initialHeaderState, so the divider setting is right before
     * the combine first emits.
     */
    val uiState = Flows.combineLatest(resultEvent, itemsFlow, headerFlow) { event, items, header ->
        FilterListUiState(
            command = event,
            items = items,
            headerState = header,
        )
    }.stateInScope(FilterListUiState.EMPTY.copy(headerState = initialHeaderState))

    /**
     * On each checked set this picks ClearAll when every leaf is checked and CheckAll otherwise.
     * With leaves {a, b}, checked {a} gives CheckAll, and checked {a, b, x} gives ClearAll because
     * extra ids are ignored.
     */
    private fun observeCheckedIds() {
        viewModelScope.launch {
            checkedIdsState.collect { checkedIds ->
                val action = if (checkedIds.containsAll(allValueIds)) ClearAll else CheckAll
                headerFlow.update { it.copy(action = action) }
            }
        }
    }

    /**
     * With no values, allValueIds is empty and containsAll would always be true, so ClearAll would
     * show. The guard keeps the header at None instead.
     */
    init {
        if (filterListFeature.values.isNotEmpty()) {
            observeCheckedIds()
        }
    }

    fun clearResultEvent() {
        resultEvent.value = null
    }

    fun onAcceptButtonClick(closeWithResult: Boolean) {
        viewModelScope.launch {
            // Each state flow's current value is taken as a result, and the two results are zipped
            // before they are destructured.
            val checkedResult = checkedIdsState.firstAsResult()
            // rangeState stays null until onRangeChanged runs, so featureRange may be null.
            val rangeResult = rangeState.firstAsResult()
            when (val result = ResponseResults.zip2(checkedResult, rangeResult)) {
                is ResponseResult.Failure -> try {
                    result.exception
                    Unit
                } catch (_: Exception) {
                }
                is ResponseResult.Success -> try {
                    val (checkedIds, range) = result.value
                    if (filterListFeature.id == "-123") {
                        analyticsEvents.logOfflineMode()
                    }
                    // Tags come only from values, so DepartmentList headerValues contribute no
                    // tags directly.
                    val resultEvent = FilterListResult(
                        checkedValueTags = filterListFeature.values.collectCheckedTags(checkedIds).toList(),
                        filterListFeature = filterListFeature,
                        featureRange = range,
                    )
                    // The label is needed because the local val resultEvent shadows the property
                    // of the same name.
                    this@FilterListViewModel.resultEvent.emit(
                        if (closeWithResult) {
                            // Both variants use the same key, and closeWithResult only chooses the
                            // event type.
                            CloseWithResult(key = "FilterListResult", result = resultEvent)
                        } else {
                            SetResultAndNavigateBack(key = "FilterListResult", result = resultEvent)
                        }
                    )
                } catch (_: Exception) {
                }
            }.exhaustive
        }
    }

    fun onItemClick(item: FilterCheckboxItem) {
        toggleFeatureValue(item)
    }

    /**
     * Expects item.tag to be a FilterValueTag, and the cast throws otherwise. Collapsing a parent
     * keeps its descendants' expanded ids, so they reopen expanded.
     */
    fun onItemExpandToggle(item: FilterCheckboxItem) {
        val tag = item.tag as FilterValue.FilterValueTag
        expandedIdsState.update { it.toggleSetItem(tag.id) }
    }

    internal fun onRangeItemClick(item: FilterRangeItem) {
    }

    /**
     * Acts on the action shown at the moment of the click. ClearAll empties the whole set,
     * including ids outside allValueIds. CheckAll replaces the set with exactly allValueIds.
     */
    fun onHeaderActionClick() {
        viewModelScope.launch {
            when (val result = headerFlow.firstAsResult()) {
                is ResponseResult.Failure -> try {
                    result.exception
                    Unit
                } catch (_: Exception) {
                }
                is ResponseResult.Success -> try {
                    val header = result.value
                    when (header.action) {
                        ClearAll -> {
                            checkedIdsState.update { emptySet() }
                        }
                        CheckAll -> {
                            checkedIdsState.update { allValueIds.toSet() }
                        }
                        None -> {
                        }
                    }
                } catch (_: Exception) {
                }
            }.exhaustive
        }
    }

    /**
     * Overwrites any earlier range with both bounds exactly as given, nulls included.
     */
    internal fun onRangeChanged(item: FilterRangeItem, minValue: Double?, maxValue: Double?) {
        rangeState.value = FeatureRange(minValue = minValue, maxValue = maxValue)
    }

    /**
     * Adds or removes every leaf under the clicked value. For a parent with leaves a and b and
     * checked {a}, the row is Indeterminate, so a click yields {a, b}, and a second click removes
     * both. Only filterListFeature.values is searched, so an id found nowhere in it changes
     * nothing.
     */
    private fun toggleFeatureValue(item: FilterCheckboxItem) {
        checkedIdsState.update { current ->
            val tag = item.tag as FilterValue.FilterValueTag
            val allValueIds = collectValueIdsForTag(filterListFeature.values, tag.id)
            when (item.checkboxState) {
                Unselected, Indeterminate -> current.toMutableSet().apply { addAll(allValueIds) }
                else -> current.toMutableSet().apply { removeAll(allValueIds) }
            }
        }
    }

    /**
     * Collects the value's own tag and every descendant tag whose mode is IF_ANY_CHILD_SELECTED or
     * IF_ALL_CHILDREN_SELECTED. NEVER nodes are left out, but their children are still visited.
     */
    private fun collectIncludedTags(filterValue: FilterValue): MutableSet<FilterValue.FilterValueTag> {
        val result = mutableSetOf<FilterValue.FilterValueTag>()
        if (filterValue.includeMode == IF_ANY_CHILD_SELECTED || filterValue.includeMode == IF_ALL_CHILDREN_SELECTED) {
            result.add(filterValue.tag)
        }
        filterValue.childValues.collectIncludedTagsInto(result)
        return result
    }

    private fun List<FilterValue>.collectIncludedTagsInto(result: MutableSet<FilterValue.FilterValueTag>) {
        for (values in this) {
            if (values.includeMode == IF_ANY_CHILD_SELECTED || values.includeMode == IF_ALL_CHILDREN_SELECTED) {
                result.add(values.tag)
            }
            values.childValues.collectIncludedTagsInto(result)
        }
    }

    /**
     * IF_ANY adds the tag when any leaf is checked and then looks into the children. IF_ALL adds
     * the whole includable subtree when all leaves are checked, and otherwise looks into the
     * children. NEVER only looks into the children. For an IF_ALL parent P with IF_ANY leaves a
     * and b, checked {a} yields {a}, and checked {a, b} yields {P, a, b}.
     */
    private fun List<FilterValue>.collectCheckedTags(checkedFeatureValueIds: Set<String>): Set<FilterValue.FilterValueTag> {
        val selectedTags = mutableSetOf<FilterValue.FilterValueTag>()
        for (values in this) {
            val leafIds = collectLeafIds(values)
            when (values.includeMode) {
                IF_ANY_CHILD_SELECTED -> if (leafIds.any { it in checkedFeatureValueIds }) {
                    selectedTags.add(values.tag)
                    values.childValues.collectCheckedTagsInto(selectedTags, checkedFeatureValueIds)
                }
                IF_ALL_CHILDREN_SELECTED -> if (leafIds.all { it in checkedFeatureValueIds }) {
                    selectedTags.addAll(collectIncludedTags(values))
                } else {
                    values.childValues.collectCheckedTagsInto(selectedTags, checkedFeatureValueIds)
                }
                NEVER -> values.childValues.collectCheckedTagsInto(selectedTags, checkedFeatureValueIds)
                else -> {
                }
            }
        }
        return selectedTags
    }

    /**
     * Applies the same per-mode rules as collectCheckedTags to nested lists, writing into the
     * caller's set.
     */
    private fun List<FilterValue>.collectCheckedTagsInto(
        result: MutableSet<FilterValue.FilterValueTag>,
        checkedFeatureValueIds: Set<String>,
    ) {
        for (values in this) {
            val leafIds = collectLeafIds(values)
            when (values.includeMode) {
                IF_ANY_CHILD_SELECTED -> if (leafIds.any { it in checkedFeatureValueIds }) {
                    result.add(values.tag)
                    values.childValues.collectCheckedTagsInto(result, checkedFeatureValueIds)
                }
                IF_ALL_CHILDREN_SELECTED -> if (leafIds.all { it in checkedFeatureValueIds }) {
                    result.addAll(collectIncludedTags(values))
                } else {
                    values.childValues.collectCheckedTagsInto(result, checkedFeatureValueIds)
                }
                NEVER -> values.childValues.collectCheckedTagsInto(result, checkedFeatureValueIds)
                else -> {
                }
            }
        }
    }

    /**
     * Finds the value with this id at any depth and returns its leaves. Once a value matches, its
     * subtree is not searched again. If the id appears in several places, their leaves are merged.
     */
    private fun collectValueIdsForTag(filterValues: List<FilterValue>, id: String) = buildSet {
        for (filterValue in filterValues) {
            if (filterValue.tag.id == id) {
                addAll(collectLeafIds(filterValue))
            } else {
                filterValue.childValues.collectIdsForValueInto(id, this)
            }
        }
    }

    /**
     * A value with no children counts as its own single leaf. Otherwise only its childless
     * descendants are returned.
     */
    private fun collectLeafIds(filterValue: FilterValue): Set<String> = buildSet {
        if (filterValue.childValues.isEmpty()) {
            add(filterValue.tag.id)
        } else {
            filterValue.childValues.collectLeafIdsInto(this)
        }
    }

    private fun List<FilterValue>.collectLeafIdsInto(result: MutableSet<String>) {
        for (filterValue in this) {
            if (filterValue.childValues.isEmpty()) {
                result.add(filterValue.tag.id)
            } else {
                filterValue.childValues.collectLeafIdsInto(result)
            }
        }
    }

    /**
     * Recursive step of collectValueIdsForTag. It stops descending at a match and adds that
     * subtree's leaves to result.
     */
    private fun List<FilterValue>.collectIdsForValueInto(id: String, result: MutableSet<String>) {
        for (filterValue in this) {
            if (filterValue.tag.id == id) {
                result.addAll(collectLeafIds(filterValue))
            } else {
                filterValue.childValues.collectIdsForValueInto(id, result)
            }
        }
    }

    private fun buildItemList(
        filterValues: List<FilterValue>,
        checkedFeatureValueIds: Set<String>,
        expandedFeatureValueIds: Set<String>,
    ): List<FilterCheckboxItem> = buildList {
        addListItems(filterValues, expandedFeatureValueIds, checkedFeatureValueIds)
    }

    /**
     * Emits rows depth first, with each parent before its children. Children appear only while
     * their parent's id is expanded, and nestLevel rises by one per level. A row is expandable
     * exactly when its value has children.
     */
    private fun MutableList<FilterCheckboxItem>.addListItems(
        filterValues: List<FilterValue>,
        expandedFeatureValueIds: Set<String>,
        checkedFeatureValueIds: Set<String>,
        nestLevel: Int = 0,
    ) {
        for (filterValue in filterValues) {
            val isExpanded = filterValue.tag.id in expandedFeatureValueIds
            add(
                FilterCheckboxItem(
                    checkboxState = filterValue.computeCheckState(checkedFeatureValueIds),
                    name = filterValue.name,
                    expandable = filterValue.childValues.isNotEmpty(),
                    isExpanded = isExpanded,
                    count = filterValue.productCount,
                    nestLevel = nestLevel,
                    tag = filterValue.tag,
                )
            )
            if (isExpanded) {
                addListItems(
                    filterValues = filterValue.childValues,
                    expandedFeatureValueIds = expandedFeatureValueIds,
                    checkedFeatureValueIds = checkedFeatureValueIds,
                    nestLevel = nestLevel + 1,
                )
            }
        }
    }

    /**
     * For leaves {a, b, c}: checked {a, b, c} gives Selected, {a} gives Indeterminate, and none of
     * them gives Unselected. A childless value checks only its own id.
     */
    private fun FilterValue.computeCheckState(checkedFeatureValueIds: Set<String>): XDCheckboxIcon.State {
        val leafIds = collectLeafIds(this)
        return when {
            checkedFeatureValueIds.containsAll(leafIds) -> Selected
            leafIds.any { it in checkedFeatureValueIds } -> Indeterminate
            else -> Unselected
        }
    }

    /**
     * Both variants carry the same key and FilterListResult. They differ only by the
     * closeWithResult flag passed to onAcceptButtonClick.
     */
    sealed interface ResultEvent {
        data class CloseWithResult(val key: String, val result: FilterListResult) : ResultEvent

        data class SetResultAndNavigateBack(val key: String, val result: FilterListResult) : ResultEvent
    }

    data class FooterState(val name: DeferrableString)

    /**
     * showHeaderDivider is fixed when the screen is built, while action follows the checked set.
     */
    data class HeaderState(val action: HeaderAction, val showHeaderDivider: Boolean)

    /**
     * None makes onHeaderActionClick do nothing.
     */
    enum class HeaderAction { ClearAll, CheckAll, None }
}
