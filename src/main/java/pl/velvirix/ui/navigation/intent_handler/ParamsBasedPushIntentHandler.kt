package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.thenReturn
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsNavigationDispatcher
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsParser
import um.o0

class ParamsBasedPushIntentHandler(
    private val hiddenParamsNavigationDispatcher: HiddenParamsNavigationDispatcher,
    private val notificationRepository: NotificationRepository
) : IntentHandler {

    override suspend fun processIntent(intent: Intent): ResponseResult<ua.b> {
        // A missing extra returns success, not failure, so a non-matching intent is not reported
        // as an error.
        if (intent.hasExtra("Parameter").not()) {
            // Not a hidden params push
            return ResponseResult.Success(value = ua.a_2.b)
        }

        val params = intent.getStringExtra("Parameter")!!

        val message = intent.getStringExtra("message") ?: ""

        val hiddenParams = HiddenParamsParser.parse(params = params)
        // The ID gets a "params_" prefix, so repeat pushes with the same MessageIdentifier hit the
        // same stored record.
        val id = "params_${hiddenParams.getParam("MessageIdentifier").o0()}"
        val commandResponse = hiddenParamsNavigationDispatcher.getNavigationCommandForHiddenParams(
            hiddenParams = hiddenParams
        )
        // A dispatcher failure still produces a command: the global error is shown and the
        // notification is still read or saved.
        val command = when (commandResponse) {
            is ResponseResult.Success -> commandResponse.value
            is ResponseResult.Failure -> NavigationCommand.ShowGlobalError(
                null,
                R.string.unknown_error.resource()
            )
        }

        // The command is returned only after the read-date update or save succeeds; any exception
        // becomes a Failure instead of propagating.
        return try {
            notificationRepository.getNotification(id = id).flatMap { notification ->
                val now = System.currentTimeMillis()

                // Known notification: mark it read, otherwise store it
                when (notification) {
                    is ua.d_2 -> notificationRepository.updateNotificationReadDate(
                        id = id,
                        readDate = now
                    )

                    else -> notificationRepository.saveNotificationAsync(
                        id = id,
                        title = "",
                        body = message,
                        params = params,
                        create = now,
                        read = now
                    )
                }
            }.thenReturn(ua.c_2.a(command))
        } catch (e: Exception) {
            ResponseResult.Failure(throwable = e)
        }
    }
}
