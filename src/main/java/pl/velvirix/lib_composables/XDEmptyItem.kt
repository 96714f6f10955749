/*
 * Describes an empty state: an image kind that defaults to addresses, a required title, an
 * optional subtitle, an optional button with icons on each side, an ellipse flag, a tag and a test
 * tag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class XDEmptyItem(
    val topImageType: EmptyImageType = EmptyImageType.ADDRESSES,
    val title: DeferrableString,
    val subtitle: DeferrableString? = null,
    val buttonText: DeferrableString? = null,
    val buttonLeftDecoration: XDResources.Icon? = null,
    val buttonRightDecoration: XDResources.Icon? = null,
    val showEllipse: Boolean = true,
    val tag: Any? = null,
    val buttonTestTag: String? = null
)
