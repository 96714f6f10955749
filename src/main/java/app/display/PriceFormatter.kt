/*
 * Formats prices with comma decimals and space thousands grouping, either always with two decimals
 * or without them when the amount is whole. When the price must not be shown, it returns the
 * price_hidden resource string instead. The Double and BigDecimal entry points pick between the
 * same two shared formats.
 */
package app.display

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.toDeferrableString

object PriceFormatter {
    /**
     * Starts from the default-locale symbols and overrides only the two separators, so other
     * symbols such as the minus sign still follow the locale.
     */
    private val symbols: DecimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = ','
        groupingSeparator = ' '
    }

    /**
     * Example: 1234567.5 gives 1 234 567,50. Two fraction digits are always written, and rounding
     * uses DecimalFormat's default HALF_EVEN.
     */
    private val priceFormat: DecimalFormat = DecimalFormat("#,##0.00", symbols).apply {
        groupingSize = 3
    }

    private val wholePriceFormat: DecimalFormat = DecimalFormat("#,##0", symbols).apply {
        groupingSize = 3
    }

    fun formatPrice(price: Double, isPriceVisible: Boolean = true, hideZeroRemainder: Boolean = false): DeferrableString {
        return if (isPriceVisible) {
            // The Double goes through its decimal string, so 1200.0 becomes BigDecimal 1200.0. Its
            // remainder 0.0 equals the 0.0 constant, which picks the whole format and gives 1 200,
            // while 12.5 keeps 12,50.
            val format = if (hideZeroRemainder && BigDecimal(price.toString()).remainder(BigDecimal(1.0.toString())) == BigDecimal(0.0.toString()))
                wholePriceFormat
            else
                priceFormat
            format.format(price).toDeferrableString()
        } else {
            ResourceDeferrableString(R.string.price_hidden)
        }
    }

    fun formatBigPrice(price: BigDecimal, isPriceVisible: Boolean = true, hideZeroRemainder: Boolean = false): DeferrableString {
        return if (isPriceVisible) {
            // compareTo ignores the scale, so 10.00 counts as a whole price too
            val format = if (hideZeroRemainder && price.remainder(BigDecimal(1.0.toString())).compareTo(BigDecimal(0.0.toString())) == 0)
                wholePriceFormat
            else
                priceFormat
            format.format(price).toDeferrableString()
        } else {
            ResourceDeferrableString(R.string.price_hidden)
        }
    }
}
