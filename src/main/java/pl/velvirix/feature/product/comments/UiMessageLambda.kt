/*
 * Combines the current message with an optional order error by passing the error, turned into a
 * snackbar message, as the argument to orDefault.
 */
package pl.velvirix.feature.product.comments

import com.gojuno.koptional.Optional
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.snackbarFromUiError

internal class UiMessageLambda {
    suspend operator fun invoke(
        error: UIMessage?,
        orderResponse: Optional<UIError>,
    ): UIMessage? {
        // An empty Optional becomes null here, so no snackbar is built and orDefault receives
        // null.
        return error.orDefault(orderResponse.toNullable()?.let { uiError ->
            (uiError as UIError).snackbarFromUiError()
        })
    }
}
