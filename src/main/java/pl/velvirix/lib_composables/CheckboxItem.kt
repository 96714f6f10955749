/*
 * Immutable state for one checkbox row: a label and checked flag, plus an optional description,
 * display flags that default to off, and an untyped tag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class CheckboxItem(
	val text: DeferrableString,
	val isChecked: Boolean,
	val descriptionText: DeferrableString? = null,
	val isTextBolded: Boolean = false,
	val isExpandable: Boolean = false,
	val isExpanded: Boolean = false,
	val showRequiredError: Boolean = false,
	val showInfoButton: Boolean = false,
	val tag: Any? = null,
)
