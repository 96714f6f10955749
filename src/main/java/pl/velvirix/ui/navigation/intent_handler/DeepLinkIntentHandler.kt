/*
 * Turns an intent's data URI into a navigation command by passing its trimmed string form to the
 * injected DeepLinkProcessor, together with the internal flag and, when present, the notification
 * flag. An intent without data gives a successful None instead of calling the processor.
 */
package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import java.net.URISyntaxException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationCommand

class DeepLinkIntentHandler(
    private val deepLinkProcessor: DeepLinkProcessor
) : IntentHandler {

    @Throws(URISyntaxException::class)
    override suspend fun handle(intent: Intent): ResponseResult<Optional<NavigationCommand>> =
        intent.data?.toString()?.trim()?.let {
            deepLinkProcessor.process(
                link = it,
                isInternal = intent.getBooleanExtra("internalDeepLink", false),
                isFromNotification = if (intent.hasExtra("fromNotification")) {
                    intent.getBooleanExtra("fromNotification", false)
                } else {
                    null
                }
            )
        } ?: None.toSuccess()
}
