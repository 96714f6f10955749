package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.WebModelInitParams

/**
 * Last handler in the chain: a web address that no other handler took opens in the in-app web
 * view. Any other intent gives no navigation.
 */
class DefaultIntentHandler : IntentHandler {

    override suspend fun handle(intent: Intent): ResponseResult<Optional<NavigationCommand>> {
        val url = intent.data?.toString()?.trim()
        return if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
            ResponseResult.Success(Some(NavigationCommand.Destination(NavigationRoute.Web(WebModelInitParams.Url(url)))))
        } else {
            ResponseResult.Success(None)
        }
    }
}
