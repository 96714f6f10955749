/*
 * Holds display data for one tracking status entry, with styling given as theme resource values.
 * Location is the only nullable field, so an entry may have none.
 */
package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.ui.unit.Dp
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class TrackingStatusEntryItem(
    val statusIcon: XDResources.Icon,
    val statusDescription: String,
    val statusContentColor: XDResources.Color,
    val statusTextTypography: XDResources.Typography,
    val location: DeferrableString?,
    val date: String,
    val paddingTopDp: Dp,
    val paddingBottomDp: Dp,
    val showVerticalLine: Boolean,
)
