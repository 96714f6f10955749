package pl.velvirix.ui.navigation.intent_handler

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Turns a link into the navigation it stands for. A link that is not the app's own gives None, so
 * the caller can open it elsewhere.
 */
class DeepLinkProcessor(
    private val dependencies: DeepLinkDependencies,
) {

    /**
     * isFromNotification is null when the intent did not say where it came from.
     */
    suspend fun process(
        link: String,
        isInternal: Boolean,
        isFromNotification: Boolean?,
    ): ResponseResult<Optional<NavigationCommand>> = with(dependencies) {
        // A link opened from a notification was already reported with the notification.
        if (isFromNotification != true) {
            deepLinkTracker.track(link, isInternal)
        }
        val parsedLink = deepLinkParser.parse(link) ?: return ResponseResult.Success(None)
        if (!deepLinkValidator.isValid(parsedLink, setOf(appHost, wwwAppHost), appUrlScheme)) {
            return ResponseResult.Success(None)
        }
        ResponseResult.of {
            deepLinkMapper.map(
                link = parsedLink,
                appUrlScheme = appUrlScheme,
                inspirationBaseUrl = inspirationBaseUrl,
                landingPageBaseUrl = landingPageBaseUrl,
                tPayRedirectBaseUrl = tPayRedirectBaseUrl,
            ).toOptional()
        }.onFailure { error -> errorReporter.handleError(error) }
    }
}
