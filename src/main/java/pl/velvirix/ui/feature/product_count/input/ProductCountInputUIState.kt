/*
 * Holds what the count input screen draws: the text with its selection, an optional error, whether
 * apply is enabled, and an optional pending command from the view model.
 */
package pl.velvirix.ui.feature.product_count.input

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.DeferrableString

data class ProductCountInputUIState(
    val countInputText: TextFieldValue,
    val countInputError: DeferrableString?,
    val applyButtonEnabled: Boolean,
    val command: ProductCountInputViewModel.ProductCountInputAction?
) {
    companion object {
        /**
         * Every field is a val, so one shared instance can serve as the starting state, and
         * changed states come from copy().
         */
        private val EMPTY = ProductCountInputUIState(
            countInputText = TextFieldValue(),
            countInputError = null,
            applyButtonEnabled = false,
            command = null
        )

        fun empty(): ProductCountInputUIState = EMPTY
    }
}
