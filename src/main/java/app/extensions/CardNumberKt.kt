package app.extensions

/**
 * After reversing, odd indices are every second digit from the right.
 */
fun isOdd(index: Int) = index % 2 == 1

// Luhn check: digits are read from the right and every second one is doubled
fun String.isValidCardNumberByLuhnAlgorithm(): Boolean {
    // Only spaces are stripped; other non-digits make toInt throw. "79927398713" sums to 70 and
    // passes.
    return replace(" ", "")
        .trim()
        .reversed()
        .map { it.toString().toInt() }
        .mapIndexed { index, digit -> if (isOdd(index)) digit * 2 else digit }
        .map { digit -> if (digit > 9) digit - 9 else digit }
        .sum() % 10 == 0
}
