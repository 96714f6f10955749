/*
 * Wraps the currently selected RecipientType as a chooser's state item.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.checkout.common.RecipientType

data class RecipientTypeChooserItem(
    val selectedRecipientType: RecipientType
)
