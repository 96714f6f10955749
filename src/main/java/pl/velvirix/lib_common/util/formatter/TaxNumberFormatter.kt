/*
 * Formats a tax number of exactly 10 characters into hyphen-separated 3-3-2-2 groups; any other
 * length goes to the injected error handler and is returned unchanged.
 */
package pl.velvirix.lib_common.util.formatter

import pl.velvirix.lib_common.error.ErrorHandler

class TaxNumberFormatter(private val errorReporter: ErrorHandler) {

    fun format(taxNumber: String): String =
        if (taxNumber.length == 10) {
            StringBuilder(taxNumber)
                .insert(8, separator)
                .insert(6, separator)
                .insert(3, separator)
                .toString()
        } else {
            errorReporter.handleError(WrongTaxNumberFormatException(taxNumber))
            taxNumber
        }

    data class WrongTaxNumberFormatException(private val taxNumber: String) :
        Throwable(message = "Wrong tax number format: $taxNumber")

    private val separator = '-'
}
