package pl.velvirix.feature.product.comments.add

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Receives an TextFieldValue and drops it without reading any field.
 */
internal object NoOpEventConsumerQ : (TextFieldValue) -> Unit {
	override fun invoke(it: TextFieldValue) {
	}
}
