/*
 * Holds the texts, button state and an optional caller-defined tag for one empty settings view.
 */
package pl.velvirix.ui.common.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class EmptyDefaultSettingsItem(
    val title: DeferrableString,
    val subtitle: DeferrableString,
    val buttonText: DeferrableString,
    val isButtonDisabled: Boolean,
    val tag: Any? = null,
)
