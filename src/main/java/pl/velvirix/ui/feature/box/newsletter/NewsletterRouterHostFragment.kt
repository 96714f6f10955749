package pl.velvirix.ui.feature.box.newsletter

import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams

internal class NewsletterRouterHostFragment : BaseDrawerRouterHostFragment<NewsletterRoutes>() {

    /**
     * Newsletter renders inside the drawer, while PrivacyPolicy leaves it and navigates to the web
     * model screen for the route's URL.
     */
    override fun resolveDestination(route: NewsletterRoutes): Destination =
        when (route) {
            NewsletterRoutes.Newsletter -> FactoryDestination(NewsletterFragment::class.java) {
                NewsletterFragment()
            }
            is NewsletterRoutes.PrivacyPolicy -> Destination.OutsideDrawerDestination(
                commands = listOf(
                    NavigationCommand.NavigateTo(NavigationRoutes.factory.webModel(WebModelInitParams.Url(route.url)))
                )
            )
        }

    override fun defaultRoute(): NewsletterRoutes = NewsletterRoutes.Newsletter
}
