/*
 * Holds the display data for one option: its text, its selection and border flags, and an optional
 * tag of any type, null by default.
 */
package pl.velvirix.ui.feature.product_count.chooser.items

import pl.velvirix.lib_ui_common.DeferrableString

data class ProductCountOptionItem(
    val text: DeferrableString,
    val selected: Boolean,
    val withBorder: Boolean,
    val tag: Any? = null,
)
