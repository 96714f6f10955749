/*
 * Holds string helpers that put a font span on a substring, turn decimal amounts into pennies,
 * strip spaces from card numbers, and normalise or mask phone numbers around the 48 prefix. They
 * also map status names to MCWErrorStatus, falling back to UNKNOWN.
 */
package app.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import masterpass.R
import pl.weldarex.masterpass.error.MCWErrorStatus
import android.text.style.TypefaceSpan
import java.math.BigDecimal

internal fun buildTypefaceSpannable(
    context: Context,
    rawString: String,
    indexStart: Int,
    indexEnd: Int
): Spannable {

    return SpannableStringBuilder(rawString).apply {

        val typeface = context.getFontCompat(R.font.regular)!!

        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range takes the typeface,
        // but text inserted at its start does not.
        setSpan(
            TypefaceSpan(typeface),
            indexStart,
            indexEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Accepts a comma or dot decimal separator, e.g. "12,5" gives "1250". Non-numeric input throws
 * NumberFormatException.
 */
internal fun String.toAmountInPennies(): String {
    val currencyAmount = replace(",", ".")
    val amount = BigDecimal(currencyAmount)
    val pennies = BigDecimal.valueOf(100)
    // toBigInteger drops the fraction, so "12.345" becomes 1234.5 and then "1234".
    return amount.multiply(pennies).toBigInteger().toString()
}

internal fun String.toCardNumberWithoutBlankSpaces(): String = replace(" ", "").trim()

// Masks the three middle digits and groups the result by three characters.
internal fun String.toEncodePhoneNumber(): String {

    val phoneNumberWithoutPrefix = this.toPhoneNumberWithoutPrefixWithPlusAndBlankSpaces()
    // For "+48 123 456 789" the digits are "123456789", so the length is 9 and the middle is 4.
    // Indices 3 to 5 are masked, giving "123 *** 789".
    val middleIndex = phoneNumberWithoutPrefix.length / 2
    val leftItemIndex = middleIndex - 1
    val rightItemIndex = middleIndex + 1

    var index = 0
    return phoneNumberWithoutPrefix.map { char ->
        when (index++) {
            in arrayOf(leftItemIndex, middleIndex, rightItemIndex) -> "*"
            else -> "$char"
        }
    }.joinToString(separator = "").chunked(3).joinToString(separator = " ")
}

internal fun String.toErrorStatus() = try {
    // valueOf needs an exact, case-sensitive constant name.
    MCWErrorStatus.valueOf(this)
} catch (e: IllegalArgumentException) {
    MCWErrorStatus.UNKNOWN
}

internal fun String.toFormattedPhoneNumber(): String {
    // "+48 600 100 200" gives "48600100200" and "600 100 200" gives "48600100200", while text
    // already starting with "48" is returned as is, spaces included.
    return when {
        startsWith("+48") -> toPhoneNumberWithoutPlusAndBlankSpaces()
        startsWith("48").not() -> toPhoneNumberWithPrefixAndWithoutBlankSpaces()
        else -> this
    }
}

internal fun String.toPhoneNumberWithPrefixAndWithoutBlankSpaces(): String {
    return "48$this".replace(" ", "").trim()
}

internal fun String.toPhoneNumberWithoutPlusAndBlankSpaces(): String {
    return removePrefix("+").replace(" ", "").trim()
}

internal fun String.toPhoneNumberWithoutPrefixWithPlusAndBlankSpaces(): String {
    return removePrefix("+48").replace(" ", "").trim()
}

internal fun String.toSpannablePairingDescription(
    context: Context,
    merchantName: String
): Spannable {

    // If merchantName is absent, indexOf returns -1 and setSpan rejects the negative start.
    return buildTypefaceSpannable(
        context = context,
        rawString = this,
        indexStart = indexOf(merchantName),
        indexEnd = indexOf(merchantName) + merchantName.length
    )
}

internal fun String.toSpannableRegistrationDescription(context: Context): Spannable {

    val masterpassString = context.getString(R.string.masterpass_by_mastercard)

    return buildTypefaceSpannable(
        context = context,
        rawString = this,
        indexStart = indexOf(masterpassString),
        indexEnd = indexOf(masterpassString) + masterpassString.length
    )
}
