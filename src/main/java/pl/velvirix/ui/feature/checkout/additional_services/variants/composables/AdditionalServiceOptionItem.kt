/*
 * Display data for one service row; a null price or additionalInfo hides that part.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class AdditionalServiceOptionItem(
    val name: DeferrableString,
    val price: DeferrableString?,
    val isSelected: Boolean,
    val additionalInfo: String?,
    val id: String?,
)
