/*
 * Accepts only ten-digit strings whose first nine digits, weighted and summed modulo 11, equal the
 * last digit; a remainder of 10 never passes.
 */
package pl.velvirix.lib_ui_common.util

fun String.isValidNip(): Boolean {
  val nipLength = 10
  val nipRegex = Regex("\\d{$nipLength}")
  if (!nipRegex.matches(this)) return false

  val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
  var sum = 0
  for (i in weights.indices) {
    sum += weights[i] * this[i].digitToInt()
  }

  val remainder = sum % 11
  if (remainder == 10) {
    return false
  }

  return remainder == this.last().digitToInt()
}
