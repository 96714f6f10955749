package pl.velvirix.feature.product.comments.add

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Discards each TextFieldValue it receives; one instance shared by all.
 */
internal object NoOpEventConsumerM : (TextFieldValue) -> Unit {
	override fun invoke(it: TextFieldValue) {
	}
}
