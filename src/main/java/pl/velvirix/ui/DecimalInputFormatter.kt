package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import java.text.DecimalFormatSymbols

/*
 * Utility for formatting decimal inputs at the UI level
 * (includes formatting of integer inputs, also)
 */

private val DECIMAL_SEPARATOR = DecimalFormatSymbols.getInstance().decimalSeparator
private const val MINUS = '-'
private const val SPACE = ' '

/**
 * A helper routine for constructing simple, formatted text inputs,
 * that add separation symbols in the input as the user enters the data
 *
 */
fun AnnotatedString.Builder.appendSeparated(
    text: String,
    maxCount: Int,
    separationPositions: Set<Int>,
    placeholderColor: Color,
    filledSlotCharacter: Char,
    emptySlotCharacter: (Int) -> Char = { '_' }
) {
    appendSeparatedText(
        text = text,
        maxCount = maxCount,
        separationIndices = separationPositions,
        emptyPositionCharacter = emptySlotCharacter,
        placeholderColor = placeholderColor,
        separationCharacter = filledSlotCharacter
    )
}

/**
 * Inserts separation symbols into a string divided by separator symbols
 * Does NOT perform any validation
 */
fun StringBuilder.insertSeparators(separationPositions: Set<Int>, separationCharacter: Char) {
    insertSeparatorsAt(separationPositions, separationCharacter)
}

/**
 * Quasi-formats decimal, separation slots in the display string with empty placeholder characters
 * To (visually) represent the amount of characters the string can be filled with.
 *
 * If the text is longer than maxCount, it is truncated.
 * The empty slots after the text are styled with the placeholder color.
 */
internal fun AnnotatedString.Builder.appendSeparatedText(
    text: String,
    maxCount: Int,
    separationIndices: Set<Int>,
    placeholderColor: Color,
    separationCharacter: Char,
    emptyPositionCharacter: (Int) -> Char = { '_' }
) {
    val truncatedText = text.take(maxCount)
    val separatorCountBeforeIndex = separationIndices.count { it < truncatedText.length }

    repeat(maxCount) {
        if (separationIndices.contains(it)) {
            append(separationCharacter)
        }
        when (it) {
            in truncatedText.indices -> append(truncatedText[it])
            else -> append(emptyPositionCharacter(it))
        }

    }
    addStyle(SpanStyle(color = placeholderColor), truncatedText.length + separatorCountBeforeIndex, maxCount + separationIndices.size)
}

private fun withSignAllowance(input: String, maxDigitsBeforeSeparator: Int): Int {
    if (maxDigitsBeforeSeparator >= Int.MAX_VALUE) {
        return maxDigitsBeforeSeparator
    }
    return if (input.contains(MINUS)) {
        maxDigitsBeforeSeparator + 1
    } else {
        maxDigitsBeforeSeparator
    }
}

/**
 * Returns a larger number from the min- or maxValue pair.
 * When either is null, return maxValue
 *
 */
private fun largerOf(minValue: Float?, maxValue: Float?): Float? {
    return if (maxValue == null || minValue == null) {
        maxValue
    } else if (maxValue < minValue) {
        minValue
    } else {
        maxValue
    }
}

/**
 * Returns a smaller number from the min- or maxValue pair.
 * When either is null, return minValue
 *
 */
private fun smallerOf(minValue: Float?, maxValue: Float?): Float? {
    return if (maxValue == null || minValue == null) {
        minValue
    } else if (minValue > maxValue) {
        maxValue
    } else {
        minValue
    }
}

private fun StringBuilder.insertSeparatorsAt(separationPositions: Set<Int>, separationCharacter: Char) {

    separationPositions.sortedDescending().forEach {
        if (it <= this.length) insert(it, separationCharacter)
    }
}

/**
 * Formats a decimal entry on a UI level
 *
 * Takes in the decimal value and all the necessary configuration parameters
 */
fun String.formatDecimal(
    maxDigitsBeforeSeparator: Int,
    maxDigitsAfterSeparator: Int,
    fillMaxDigitsAfterSeparator: Boolean,
    minValue: Float?,
    maxValue: Float?
): String {
    val min = smallerOf(minValue, maxValue)
    val max = largerOf(minValue, maxValue)
    val minInteger = min?.toInt()
    val minString = min?.toString()
    val minDecimal = minString?.split('.')?.getOrNull(1)?.padEndUpTo(fillMaxDigitsAfterSeparator, maxDigitsAfterSeparator)
    val minDecimalF = minDecimal?.let { "0.$it".toFloatOrNull() }

    val maxInteger = max?.toInt()
    val maxString = max?.toString()
    val maxDecimal = maxString?.split('.')?.getOrNull(1)?.padEndUpTo(fillMaxDigitsAfterSeparator, maxDigitsAfterSeparator)
    val maxDecimalF = maxDecimal?.let { "0.$it".toFloatOrNull() }
    val filterBuilder = StringBuilder()

    forEachIndexed { index, char ->
        if (char.isDigit()) filterBuilder.append(char)
        else if (char == DECIMAL_SEPARATOR) filterBuilder.append(char)
        else if (index == 0 && char == MINUS && (min == null || min < 0)) {
            filterBuilder.append(char)
        }
    }
    val sanitizedInput = filterBuilder.toString().let { if (it.startsWith(DECIMAL_SEPARATOR)) "0$it" else it }
    val sanitizedFloat = sanitizedInput.toFloatOrNull()

    val sanitizedPair = sanitizedInput.split(DECIMAL_SEPARATOR)
    val beforeDecimal = sanitizedPair[0]
    // the integer part as a value
    val firstDigitPairInt = beforeDecimal.toIntOrNull()
    // the fractional part, padded only when an integer part was entered
    var firstDigitPair = sanitizedPair.getOrNull(1)
    if (firstDigitPair != null) {
        if (beforeDecimal.isNotEmpty()) {
            firstDigitPair = firstDigitPair.padEndUpTo(fillMaxDigitsAfterSeparator, maxDigitsAfterSeparator)
        }
    }
    val firstDigitPairFloat = firstDigitPair?.let { "0.$it".toFloatOrNull() }
    val beforeDecimalTruncated = when {
        minInteger != null && firstDigitPairInt != null && minInteger < 0 && firstDigitPairInt < minInteger ->
            minInteger.toString().take(withSignAllowance(minInteger.toString(), maxDigitsBeforeSeparator))
        maxInteger != null && firstDigitPairInt != null && maxInteger >= 0 && firstDigitPairInt > maxInteger ->
            maxInteger.toString().take(withSignAllowance(maxInteger.toString(), maxDigitsBeforeSeparator))
        maxInteger != null && firstDigitPairInt != null && maxInteger < 0 && firstDigitPairInt >= 0 ->
            maxInteger.toString().take(withSignAllowance(maxInteger.toString(), maxDigitsBeforeSeparator))
        else ->
            beforeDecimal.take(withSignAllowance(sanitizedInput, maxDigitsBeforeSeparator))
    }
    val afterDecimalTruncated = when {
        minInteger != null && minDecimalF != null && firstDigitPairFloat != null && minInteger < 0 && (beforeDecimalTruncated.toIntOrNull() ?: 0) <= minInteger && firstDigitPairFloat > minDecimalF ->
            minDecimal?.take(maxDigitsAfterSeparator)

        maxInteger != null && maxDecimalF != null && firstDigitPairFloat != null && maxInteger >= 0 && (beforeDecimalTruncated.toIntOrNull() ?: 0) >= maxInteger && firstDigitPairFloat > maxDecimalF ->
            maxDecimal?.take(maxDigitsAfterSeparator)

        min != null && sanitizedFloat != null && minDecimal != null && min < 0 && sanitizedFloat < min ->
            minDecimal.take(maxDigitsAfterSeparator)

        max != null && sanitizedFloat != null && maxDecimal != null && max >= 0 && sanitizedFloat > max ->
            maxDecimal.take(maxDigitsAfterSeparator)

        max != null && sanitizedFloat != null && maxDecimal != null && max < 0 && sanitizedFloat >= 0 ->
            maxDecimal.take(maxDigitsAfterSeparator)

        else ->
            firstDigitPair?.take(maxDigitsAfterSeparator)
    }?.let {
        "$DECIMAL_SEPARATOR$it"
    }
    // join the truncated parts, to (2 halves of) the decimal notation
    return beforeDecimalTruncated + (afterDecimalTruncated ?: "")
}

private fun String.padEndUpTo(fill: Boolean, digits: Int) = if (fill) padEnd(digits, '0') else this

fun String.formatInteger(maxDigitsBeforeSeparator: Int,
                         minValue: Float?,
                         maxValue: Float?): String {
    val min = smallerOf(minValue, maxValue)
    val max = largerOf(minValue, maxValue)
    val filterBuilder = StringBuilder()
    forEachIndexed { index, char ->
        if (char.isDigit()) filterBuilder.append(char)
        else if (index == 0 && char == MINUS && (min == null || min < 0)) {
            filterBuilder.append(char)
        }
    }
    val sanitizedText = filterBuilder.toString()
    if (min != null && min < 0) {
        val inputAsFloat = sanitizedText.toIntOrNull()
        if (inputAsFloat != null && inputAsFloat < min) {
            return min.toInt().toString()
                .take(withSignAllowance(this, maxDigitsBeforeSeparator))
        }
    }
    if (max != null && max >= 0) {
        val inputAsFloat = sanitizedText.toIntOrNull()
        if (inputAsFloat != null && inputAsFloat > max) {
            return max.toInt().toString()
                .take(withSignAllowance(this, maxDigitsBeforeSeparator))
        }
    }
    if (max != null && max < 0) {
        val inputAsFloat = sanitizedText.toIntOrNull()
        if (inputAsFloat != null && inputAsFloat >= 0) {
            return max.toInt().toString()
                .take(withSignAllowance(this, maxDigitsBeforeSeparator))
        }
    }
    return sanitizedText.take(withSignAllowance(this, maxDigitsBeforeSeparator))
}
