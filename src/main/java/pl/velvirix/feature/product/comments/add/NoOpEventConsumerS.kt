package pl.velvirix.feature.product.comments.add

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Drops each TextFieldValue; repeated calls have no cumulative effect.
 */
internal object NoOpEventConsumerS : (TextFieldValue) -> Unit {
	override fun invoke(it: TextFieldValue) {
	}
}
