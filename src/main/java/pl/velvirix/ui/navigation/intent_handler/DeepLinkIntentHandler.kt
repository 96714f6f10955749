package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import intentresult.LastOrderResponse
import intentresult.LastOrderResponseNone
import java.net.URISyntaxException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess

class DeepLinkIntentHandler(
    private val deepLinkProcessor: DeepLinkProcessor
) : IntentHandler {

    @Throws(URISyntaxException::class)
    override suspend fun handle(intent: Intent): ResponseResult<LastOrderResponse> =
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
        } ?: LastOrderResponseNone.toSuccess()
}
