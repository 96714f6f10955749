/*
 * Shared text-change callback that discards every value it receives.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.ui.text.input.TextFieldValue

internal object NoOpFieldCallback : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
    }
}
