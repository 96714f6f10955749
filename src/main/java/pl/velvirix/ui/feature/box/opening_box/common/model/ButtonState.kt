/*
 * Immutable value describing one button: its label, loading and secondary flags, optional icon,
 * untyped tag and test tag.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import pl.velvirix.lib_ui_common.DeferrableString

data class ButtonState(
    val label: DeferrableString,
    val loading: Boolean,
    val icon: Icon?,
    val isSecondary: Boolean,
    val tag: Any?,
    val testTag: String? = null,
) {
    enum class Icon { RightArrow, MovieClap }
}
