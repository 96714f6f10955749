/*
 * Holds the progress fraction, message and error flag for the comment progress indicator.
 */
package pl.velvirix.feature.product.comments.add

import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

data class CommentProgressionData(
    val progress: Float,
    val message: DeferrableString,
    val hasError: Boolean,
) {
    companion object {
        /**
         * Progress starts at 0.01f rather than zero, with no error.
         */
        val defaultState =
            CommentProgressionData(0.01f, resource(ProductStrings.Texts.commentProgressionMessage), false)
    }
}
