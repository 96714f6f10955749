package filter.model

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * One value of a list filter. Values of a grouped filter carry their own values; count is the
 * number of matching products where the backend gives it, and a disabled value cannot be checked.
 */
data class FilterOption(
    val id: String,
    val name: DeferrableString,
    val count: Int? = null,
    val values: List<FilterOption> = emptyList(),
    val isEnabled: Boolean = true,
    val description: String? = null,
)
