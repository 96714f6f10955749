/*
 * Checks the typed count and returns an error message, or null when the text is a whole number
 * from 0 to 999.
 */
package pl.velvirix.ui.feature.product_count.input

import java.math.BigInteger
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

class ProductCountValidator {

    fun validate(text: String): DeferrableString? {
        if (text.isBlank()) {
            return resource(R.string.basket_product_count_empty)
        }
        // Parsing to BigInteger means a long digit string such as "99999999999" gets the range
        // error and not the not-a-number error.
        val productCount = text.toBigIntegerOrNull()
        return if (productCount != null) {
            when {
                productCount >= BigInteger.valueOf(1_000) -> resource(R.string.basket_product_count_not_in_range)
                productCount < BigInteger.valueOf(0) -> resource(R.string.basket_product_count_not_in_range)
                else -> null
            }
        } else {
            resource(R.string.basket_product_count_not_a_number)
        }
    }
}
