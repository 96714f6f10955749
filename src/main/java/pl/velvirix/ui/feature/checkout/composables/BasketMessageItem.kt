/*
 * Holds a basket message's text, its alert variant and an optional untyped tag.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.ui.XDAlert

data class BasketMessageItem(
    val message: String,
    val variant: XDAlert.Variant,
    val tag: kotlin.Any? = null,
)
