/*
 * Carries the add-new-data button's label text and disabled state.
 */
package pl.velvirix.ui.feature.default_data.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class DefaultDataAddNewDataButtonItem(
    val label: DeferrableString,
    val isDisabled: Boolean
)
