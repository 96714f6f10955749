/*
 * Turns a navigation command into a last-order response result. OpenUrl commands are handed to the
 * activity's openUrl. Any other command is converted with createLastOrderResponse, and a
 * conversion failure becomes an error result.
 */
package pl.velvirix.ui

import intents.LastOrderResponse
import intents.createLastOrderResponse
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand

class IntentResponseCollector(private val activity: MainActivity) :
    suspend (NavigationCommand) -> ResponseResult<LastOrderResponse> {
    override suspend fun invoke(navigationCommand: NavigationCommand): ResponseResult<LastOrderResponse> {
        return if (navigationCommand is NavigationCommand.OpenUrl) {
            // The activity's openUrl result is returned unchanged and skips the conversion below.
            activity.openUrl(navigationCommand.url)
        } else {
            // Every Exception thrown by the conversion is caught here, cancellation included, so
            // the check below has to tell cancellation apart from a real failure.
            val result: ResponseResult<LastOrderResponse> = try {
                ResponseResult.Success(createLastOrderResponse(navigationCommand))
            } catch (e: Exception) {
                ResponseResult.Error(e)
            }
            // Cancellation is propagated instead of being reported as an error result
            if (result is ResponseResult.Error && result.exception is CancellationException) {
                throw result.exception
            }
            result
        }
    }
}
