/*
 * Turns an integer into its decimal text as a text field value, with the cursor after the last
 * digit.
 */
package pl.velvirix.ui.util

import androidx.compose.ui.text.input.TextFieldValue

fun Int.toAnnotatedString(): TextFieldValue = toString().toAnnotatedString()
