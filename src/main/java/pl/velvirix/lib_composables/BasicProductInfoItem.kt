/*
 * Immutable data for one product entry, with nullable current and old prices and optional tags.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class BasicProductInfoItem(
    val productPhotoUrl: String,
    val productName: String,
    val productPrice: DeferrableString?,
    val productOldPrice: DeferrableString? = null,
    val showPlaceholder: Boolean = false,
    val tag: Any? = null,
    val testTag: String? = null,
)
