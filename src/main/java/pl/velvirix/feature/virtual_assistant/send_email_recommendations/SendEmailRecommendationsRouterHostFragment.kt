/*
 * Hosts the send-email-recommendations flow in a drawer, building its start route from the Safe
 * Args data this host received. resolveDestination turns each route into what the base host shows.
 * The main route becomes a SendEmailRecommendationsFragment inside the drawer. The privacy policy
 * route leaves the drawer and opens its URL as a navigation command.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.WebModelInitParams

class SendEmailRecommendationsRouterHostFragment : BaseDrawerRouterHostFragment<SendEmailRecommendationsRoutes>() {

    private val navArgs by navArgs<SendEmailRecommendationsRouterHostFragmentArgs>()

    /**
     * Lazy, so that navArgs reads the fragment arguments only when the start route is first
     * requested.
     */
    override val route: SendEmailRecommendationsRoutes by lazy {
        SendEmailRecommendationsRoutes.SendEmailRecommendations(
            data = navArgs.data,
        )
    }

    /**
     * This when is an expression with no else branch, so every route type needs its own branch
     * here.
     */
    override fun resolveDestination(route: SendEmailRecommendationsRoutes): Destination {
        return when (route) {
            is SendEmailRecommendationsRoutes.SendEmailRecommendations ->
                FactoryDestination<SendEmailRecommendationsRoutes, SendEmailRecommendationsFragment>(SendEmailRecommendationsFragment::class.java) {
                    // The factory captures route.data, so each created fragment gets the payload
                    // that this route carried.
                    SendEmailRecommendationsFragment.newInstance(data = route.data)
                }

            is SendEmailRecommendationsRoutes.PrivacyPolicy ->
                Destination.OutsideDrawer(
                    navigationCommands = listOf(
                        NavigationRoute.Url(WebModelInitParams.Url(url = route.url)).toDestinationArgs(),
                    ),
                )
        }
    }
}
