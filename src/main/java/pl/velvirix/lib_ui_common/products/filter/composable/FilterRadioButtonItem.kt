/*
 * Immutable state for one FilterRadioButton row; the row reads selection, label and selected font
 * weight from it.
 */
package pl.velvirix.lib_ui_common.products.filter.composable

import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.lib_ui_common.DeferrableString

data class FilterRadioButtonItem(
    val isSelected: Boolean = false,
    val count: Int?,
    val name: DeferrableString,
    val selectedFontWeight: FontWeight? = null,
    val tag: Any? = null,
)
