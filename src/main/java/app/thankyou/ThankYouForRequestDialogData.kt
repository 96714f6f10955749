/*
 * Holds the deferred title, message and button label for a thank-you dialog.
 */
package app.thankyou

import pl.velvirix.lib_ui_common.DeferrableString

data class ThankYouForRequestDialogData(
    val title: DeferrableString,
    val message: DeferrableString,
    val buttonLabel: DeferrableString
)
