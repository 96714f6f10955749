/*
 * Shows a digit string as a spaced phone number in a Compose text field, and offers plain-string
 * helpers for stored numbers. filter reads the first two digits. A mobile prefix gets spaces after
 * the 3rd and 6th digit, and an area prefix after the 2nd, 5th and 7th. Any other input is only
 * cut to nine characters. The companion's prefix tables are shared by filter, normalizeNumber and
 * formatWithSpaces.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

/**
 * Formats a phone number by adding spaces during the UI interaction (e.g. input).
 * Detected phone numbers:
 * * mobile (9 digits with a space after each 3 digits; e.g. `999 999 999`);
 * * landline (9 digits with spaces after the 2nd, 5th and 7th digit; e.g. `99 999 99 99`);
 */
class PhoneNumberTransformation(placeholderColor: Color) :
  PlaceholderPainterBase(placeholderColor) {

  override fun filter(text: AnnotatedString): TransformedText {
    val digits = text.toString()
    val withPlaceholders = AnnotatedString.Builder()
    if (digits.hasMobilePrefix()) {
      withPlaceholders.appendSeparated(
        digits,
        MOBILE_NUMBER_LENGTH,
        mobileSpaceIndexes,
        placeholderColor,
        SPACE,
      )
    } else if (digits.hasAreaPrefix()) {
      withPlaceholders.appendSeparated(
        digits,
        MOBILE_NUMBER_LENGTH,
        landlineSpaceIndexes,
        placeholderColor,
        SPACE,
      )
    } else {
      withPlaceholders.append(digits.take(MOBILE_NUMBER_LENGTH))
    }
    val formattedTextContent = withPlaceholders.toAnnotatedString()
    // The mobile branch takes LandlineOffsetMapping and the area branch takes MobileOffsetMapping,
    // because those classes' offsets fit spaces after the 3rd/6th and the 2nd/5th/7th digit
    // respectively; e.g. for a mobile number, original offset 4 maps to transformed 5.
    val offsetMapping =
      if (digits.hasMobilePrefix()) {
        createLandlineOffsetMapping(digits)
      } else if (digits.hasAreaPrefix()) {
        createMobileOffsetMapping(digits)
      } else {
        // Without a known prefix no separators are added, so cursor positions stay unchanged.
        OffsetMapping.Identity
      }
    return TransformedText(formattedTextContent, offsetMapping)
  }

  private fun createMobileOffsetMapping(originalText: String): OffsetMapping =
    MobileOffsetMapping(originalText)

  private fun createLandlineOffsetMapping(originalText: String): OffsetMapping =
    LandlineOffsetMapping(originalText)

  companion object {
    // Both limits are nine digits, the local length without the country code.
    private const val MAX_NUMBER_LENGTH = 9
    private const val MOBILE_NUMBER_LENGTH = MAX_NUMBER_LENGTH
    private const val PREFIX_LENGTH = 2
    private const val COUNTRY_CODE = "48"
    private const val SPACE = ' '

    // landline uses spaces after the 2nd, 5th and 7th digit; mobile after the 3rd and 6th.
    private val landlineSpaceIndexes = setOf(2, 5, 7)
    private val mobileSpaceIndexes = setOf(3, 6)

    private val mobilePrefixes =
      listOf("45", "50", "51", "53", "57", "60", "66", "69", "72", "73", "78", "79", "88")

    private val areaPrefixes =
      listOf(
        "12", "13", "14", "15", "16", "17", "18",
        "22", "23", "24", "25", "29",
        "32", "33", "34",
        "41", "42", "43", "44", "46", "48",
        "52", "54", "55", "56", "58", "59",
        "61", "62", "63", "65", "67", "68",
        "71", "74", "75", "76", "77",
        "81", "82", "83", "84", "85", "86", "87", "89",
        "94", "95",
      )

    private fun String.hasAreaPrefix(): Boolean =
      areaPrefixes.contains(this.take(PREFIX_LENGTH))

    private fun String.hasMobilePrefix(): Boolean =
      mobilePrefixes.contains(this.take(PREFIX_LENGTH))

    // Needs "48" followed by a mobile prefix, since "48" on its own is also an area prefix.
    private fun String.hasCountryPrefixedMobile(): Boolean =
      take(PREFIX_LENGTH) == COUNTRY_CODE && this.drop(PREFIX_LENGTH).hasMobilePrefix()

    fun String.normalizeNumber(): String {
      val digitsOnly = keepDigits()
      return when {
        // Checked before the plain prefix tests because "48" is in areaPrefixes: 48501234567
        // becomes 501234567, while 48123456789 keeps its first nine digits.
        digitsOnly.hasCountryPrefixedMobile() -> {
          // strip +48 so normalized phone digits are local length
          digitsOnly.drop(PREFIX_LENGTH).take(MAX_NUMBER_LENGTH)
        }
        digitsOnly.hasMobilePrefix() -> digitsOnly.take(MAX_NUMBER_LENGTH)
        digitsOnly.hasAreaPrefix() -> digitsOnly.take(MAX_NUMBER_LENGTH)
        else -> digitsOnly.take(MAX_NUMBER_LENGTH)
      }
    }

    fun formatWithSpaces(phoneNumber: String): String {
      val digitsOnly = phoneNumber.keepDigits()
      val stringBuilder = StringBuilder(digitsOnly)

      // Mobile prefixes get 3-3-3 grouping and area prefixes 2-3-2-2; any other number comes back
      // as bare digits.
      if (digitsOnly.hasMobilePrefix()) {
        stringBuilder.insertSeparators(mobileSpaceIndexes, SPACE)
      } else if (digitsOnly.hasAreaPrefix()) {
        stringBuilder.insertSeparators(landlineSpaceIndexes, SPACE)
      }

      return stringBuilder.toString()
    }
  }
}
