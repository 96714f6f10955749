/*
 * One shared exception instance whose message comes from a string resource for phone number
 * fetching errors.
 */
package pl.velvirix.common

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString

object PhoneNumberFetchingException : Exception(), DeferrableMessageProvider {
    /**
     * The getter builds a new message wrapper on every read.
     */
    override val deferrableMessage: DeferrableString
        get() = ResourceDeferrableString(R.string.phone_number_fetching_error)
}
