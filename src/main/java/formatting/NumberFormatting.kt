package formatting

import java.math.BigDecimal

/**
 * A number as the filters show it: no trailing zeros and no exponent, e.g. 100.0 gives "100" and
 * 12.50 gives "12.5". Null gives an empty text.
 */
fun formatNumber(value: Double?): String =
    value?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }.orEmpty()
