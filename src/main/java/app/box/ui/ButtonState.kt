/*
 * Label and display flags for a button, with an untyped tag and an optional test tag.
 */
package app.box.ui

import androidx.compose.runtime.Stable
import pl.velvirix.lib_ui_common.DeferrableString

@Stable
data class ButtonState(
    val label: DeferrableString,
    val loading: Boolean,
    val showRightArrow: Boolean,
    val isSecondary: Boolean,
    val tag: Any?,
    val testTag: String? = null,
)
