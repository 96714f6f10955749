/*
 * Contract for turning an incoming Android Intent into an optional navigation command wrapped in a
 * result; implementations may throw URISyntaxException while reading it.
 */
package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import com.gojuno.koptional.Optional
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand
import java.net.URISyntaxException

interface IntentHandler {
    @Throws(URISyntaxException::class)
    suspend fun handle(intent: Intent): ResponseResult<Optional<NavigationCommand>>
}
