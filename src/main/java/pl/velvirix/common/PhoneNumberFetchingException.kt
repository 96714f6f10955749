package pl.velvirix.common

import com.microsoft.clarity.e50.u
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString

/**
 * A singleton, so its stack trace is captured once, on first access, not per throw.
 */
object PhoneNumberFetchingException : Exception(), u {
    override fun a(): DeferrableString = ResourceDeferrableString(R.string.phone_number_fetching_error)
}
