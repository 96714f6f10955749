package pl.velvirix.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A shared callback that accepts a TextFieldValue and does nothing.
 */
internal object XDTextInputNoOpCallback : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
    }
}
