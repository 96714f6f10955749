package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import pl.velvirix.lib_common.util.ResponseResult
import java.net.URISyntaxException

/**
 * Turns an incoming intent into a navigation result; may throw URISyntaxException.
 */
interface IntentHandler {
    @Throws(URISyntaxException::class)
    suspend fun processIntent(intent: Intent): ResponseResult<ua.b>
}
