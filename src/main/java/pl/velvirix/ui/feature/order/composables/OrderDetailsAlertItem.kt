/*
 * Pairs a deferrable alert message with a Failed or Succeeded variant.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class OrderDetailsAlertItem(
    val message: DeferrableString,
    val variant: Variant
) {
    enum class Variant {
        Failed,
        Succeeded
    }
}
