/*
 * Defines a closed set of navigation requests as a sealed class, so a Kotlin `when` over a
 * NavigationCommand can be exhaustive without an else branch. Requests without data are singleton
 * objects, while the rest are data classes, so two commands built with the same arguments compare
 * equal. The variants cover NavDirections steps, NavigationRoute steps, tab-bar operations,
 * external URLs and intents, and dialogs or error prompts.
 */
package pl.velvirix.lib_navigation

import androidx.navigation.NavDirections
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget

sealed class NavigationCommand {
    /**
     * Wraps one androidx NavDirections, which bundles an action id with its arguments.
     */
    data class Action(val action: NavDirections) : NavigationCommand()
    /**
     * Carries several NavDirections in one command, and nothing here rejects an empty list.
     */
    data class Actions(val actions: List<NavDirections>) : NavigationCommand()
    object BackPressed : NavigationCommand()
    /**
     * destinationId is a plain Int, the id type androidx navigation uses for destinations, so any
     * Int is accepted here.
     */
    data class BackTo(val destinationId: Int) : NavigationCommand()
    object PopToRoot : NavigationCommand()
    data class BackToRootInTab(val navHost: TabBarNavHost) : NavigationCommand()
    data class Destination(val destination: NavigationRoute) : NavigationCommand()
    data class Destinations(val destinations: List<NavigationRoute>) : NavigationCommand()
    data class DialPhoneNumber(val phoneNumber: String) : NavigationCommand()
    /**
     * subject is nullable, so a mail request can be built from the address alone.
     */
    data class MailTo(val email: String, val subject: String?) : NavigationCommand()
    object CloseScreen : NavigationCommand()
    object Logout : NavigationCommand()
    data class OpenActionViewIntentWithUrl(val url: String) : NavigationCommand()
    object ReloadPage : NavigationCommand()
    data class OpenChromeTabIfPossible(val url: String) : NavigationCommand()
    object Refresh : NavigationCommand()
    object Search : NavigationCommand()
    /**
     * Groups the three values of one payment request, and none of them is nullable.
     */
    data class OpenTPayTabWrapper(
        val payByLink: String,
        val requestTarget: TPayRequestTarget,
        val orderId: String
    ) : NavigationCommand()

    data class OpenTab(val navHost: TabBarNavHost) : NavigationCommand()
    data class OpenTabAndNavigate(val navHost: TabBarNavHost, val navDirections: NavDirections) :
        NavigationCommand()

    data class OpenTabAndNavigateMultiple(
        val navHost: TabBarNavHost,
        val navDirectionsList: List<NavDirections>
    ) : NavigationCommand()

    data class OpenTabAndNavigateToDestination(
        val navHost: TabBarNavHost,
        val destination: NavigationRoute
    ) : NavigationCommand()

    data class OpenTabAndNavigateToMultipleDestinations(
        val navHost: TabBarNavHost,
        val destinations: List<NavigationRoute>
    ) : NavigationCommand()

    data class OpenTabOnFragmentDestroyed(val navHost: TabBarNavHost) : NavigationCommand()
    data class OpenUrl(val url: String) : NavigationCommand()
    data class OpenYouTubeVideo(val identifier: String, val eventLocation: EventLocation) :
        NavigationCommand()

    data class ShowComparatorConflictDialog(
        val productIds: List<String>,
        val eventLocation: EventLocation
    ) : NavigationCommand()

    /**
     * Both cause and message are nullable, so an error can be raised with neither, either or both.
     */
    data class ShowGlobalError(val cause: Throwable?, val message: DeferrableString?) :
        NavigationCommand()

    data class ShowLoginDialog(val redirectTo: RedirectTo) : NavigationCommand()
    object ShowPrompt : NavigationCommand()
    data class ShowReplacePromotionCodeDialog(val newPromotionCode: String) : NavigationCommand()
}
