/*
 * Hosts the newsletter flow inside a drawer router, starting at the Newsletter route.
 * resolveDestination turns each route into a destination: Newsletter becomes a factory that builds
 * the fragment, and PrivacyPolicy leaves the drawer by issuing a navigation action that opens a
 * web model at the URL carried by that route.
 */
package pl.velvirix.ui.feature.box.newsletter

import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams

internal class NewsletterRouterHostFragment : BaseDrawerRouterHostFragment<NewsletterRoutes>() {

    override fun resolveDestination(route: NewsletterRoutes): Destination =
        when (route) {
            // The lambda creates a new NewsletterFragment each time the factory is invoked, and
            // the class token names the fragment type.
            NewsletterRoutes.Newsletter -> FactoryDestination<NewsletterRoutes, NewsletterFragment>(NewsletterFragment::class.java) {
                NewsletterFragment()
            }
            is NewsletterRoutes.PrivacyPolicy -> Destination.OutsideDrawer(
                navigationCommands = listOf(
                    NavigationCommand.Action(NavigationRoutes.webModel(WebModelInitParams.Url(route.privacyPolicyUrl)))
                )
            )
        }

    /**
     * This is the route the host starts from.
     */
    override val route: NewsletterRoutes = NewsletterRoutes.Newsletter
}
