/*
 * Holds what one payment row shows: a deferred name and an optional icon picture.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString

data class PaymentCellItem(
    val paymentName: DeferrableString,
    val paymentIcon: Picture?
)
