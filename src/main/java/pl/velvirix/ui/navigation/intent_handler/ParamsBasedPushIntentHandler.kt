/*
 * Handles push intents that carry a hidden-params string under the "Parameter" extra. It parses
 * the string, asks the dispatcher for a navigation command, and records the push in the
 * notification repository before returning that command. Intents without the extra give an empty
 * success. The notification id is derived from the MessageIdentifier param. A dispatcher failure
 * turns into a global error command instead of ending the handling.
 */
package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsNavigationDispatcher
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsParser

class ParamsBasedPushIntentHandler(
    private val hiddenParamsNavigationDispatcher: HiddenParamsNavigationDispatcher,
    private val notificationRepository: NotificationRepository
) : IntentHandler {

    override suspend fun handle(intent: Intent): ResponseResult<Optional<NavigationCommand>> {
        if (intent.hasExtra("Parameter").not()) {
            // Not a hidden params push
            return ResponseResult.Success(value = None)
        }

        // The hasExtra check above is what lets this value be treated as non-null.
        val params = intent.getStringExtra("Parameter")!!

        // A missing message becomes an empty string, and that is what gets stored for a new
        // notification.
        val message = intent.getStringExtra("message") ?: ""

        val hiddenParams = HiddenParamsParser.parse(hiddenParams = params)
        // Example: MessageIdentifier 42 gives id "params_42"; without that param only the prefix
        // remains, so such pushes all share one id.
        val id = "params_${hiddenParams.getParam("MessageIdentifier").firstOrNull().orEmpty()}"
        val commandResponse = hiddenParamsNavigationDispatcher.getNavigationCommandForHiddenParams(
            hiddenParams = hiddenParams
        )
        // A dispatcher failure does not fail the handler; the command becomes a global error
        // carrying the unknown-error text.
        val command = when (commandResponse) {
            is ResponseResult.Success -> commandResponse.value
            is ResponseResult.Failure -> NavigationCommand.ShowGlobalError(
                null,
                R.string.unknown_error.resource()
            )
        }

        return try {
            // An existing record only gets its read time set to now. A new one is saved with both
            // receive and read time set to now, the raw params as data and an empty title. Either
            // way, the result is then replaced by Some(command).
            notificationRepository.getNotification(id = id).map { notification ->
                val now = System.currentTimeMillis()

                // Known notification: mark it read, otherwise store it
                when (notification) {
                    is Some -> notificationRepository.updateNotificationReadDate(
                        id = id,
                        readTime = now
                    )

                    else -> notificationRepository.saveNotificationAsync(
                        id = id,
                        title = "",
                        message = message,
                        data = params,
                        receiveTime = now,
                        readTime = now
                    )
                }
            }.mapCatching { Some(command) }
        } catch (e: Exception) {
            // Any exception thrown while calling the repository is returned as a Failure instead
            // of being thrown.
            ResponseResult.Failure(exception = e)
        }
    }
}
