/*
 * Exception with no details of its own, offering only a string resource as its deferrable message;
 * the inherited message stays null.
 */
package pl.velvirix.lib_ui_common.exceptions

import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.resource

class PhoneNumberFetchingException : Exception(), DeferrableMessageProvider {
    override val deferrableMessage: DeferrableString
        get() = resource(R.string.phone_number_fetching_error)
}
