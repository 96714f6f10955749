package mappers

import pl.velvirix.lib_service.model.MessageLevel
import pl.velvirix.ui.XDAlert

/**
 * Picks the alert look for a basket message level; Basic has no own look and shows as Default.
 */
fun MessageLevel.toDtoBasketMessageLevel(): XDAlert.Variant = when (this) {
    MessageLevel.Basic -> XDAlert.Variant.Default
    MessageLevel.Success -> XDAlert.Variant.Success
    MessageLevel.Info -> XDAlert.Variant.Info
    MessageLevel.Danger -> XDAlert.Variant.Danger
    MessageLevel.Warning -> XDAlert.Variant.Warning
}
