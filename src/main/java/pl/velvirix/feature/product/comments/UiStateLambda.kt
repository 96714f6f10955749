/*
 * Builds the screen's ProductCommentsUIState from a scroll event, the list items, a message and a
 * loading flag, and always uses the comments title resource as the title.
 */
package pl.velvirix.feature.product.comments

import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource

internal class UiStateLambda {
    suspend operator fun invoke(
        reopenState: ProductCommentsViewModel.ListScrollEvent,
        modelList: List<@JvmSuppressWildcards Any?>,
        uiError: UIMessage,
        loadingState: Boolean,
    ): ProductCommentsUIState {
        // Null entries are dropped from the model list, so a list such as [a, null, b] becomes [a,
        // b]; the arguments follow the constructor's positional parameter order.
        return ProductCommentsUIState(
            resource(ProductStrings.commentsTitle),
            modelList.filterNotNull(),
            loadingState,
            reopenState,
            uiError,
        )
    }
}
