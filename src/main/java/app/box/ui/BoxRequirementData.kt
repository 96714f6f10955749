/*
 * One requirement row: its text, whether it is met and whether it is requested.
 */
package app.box.ui

import androidx.compose.runtime.Stable
import pl.velvirix.lib_ui_common.DeferrableString

@Stable
data class BoxRequirementData(
    val isSatisfied: Boolean,
    val description: DeferrableString,
    val isRequested: Boolean,
)
