/*
 * Hosts the matched offers drawer as a router that starts at the MatchedOffers route. It maps each
 * MatchedOffersRoutes value to a destination: either a fragment shown inside the drawer, or a list
 * of navigation commands run outside it.
 */
package pl.velvirix.ui.feature.box.matched_offers

import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams

class MatchedOffersDrawerRouterHostFragment : BaseDrawerRouterHostFragment<MatchedOffersRoutes>(){

    /**
     * lazy computes the start route on first access and returns that same object afterwards.
     */
    override val route: MatchedOffersRoutes by lazy {
        MatchedOffersRoutes.MatchedOffers
    }

    /**
     * MatchedOffers stays inside the drawer, while PrivacyPolicy leaves it and opens route.privacyPolicyUrl in
     * a web model screen as one navigation action.
     */
    override fun resolveDestination(route: MatchedOffersRoutes): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            // The class object is passed along with a factory lambda, and each call of that lambda
            // builds a new MatchedOffersDrawerFragment.
            MatchedOffersRoutes.MatchedOffers ->
                BaseDrawerRouterHostFragment.FactoryDestination<MatchedOffersRoutes, MatchedOffersDrawerFragment>(MatchedOffersDrawerFragment::class.java) {
                    MatchedOffersDrawerFragment()
                }
            is MatchedOffersRoutes.PrivacyPolicy ->
                BaseDrawerRouterHostFragment.Destination.OutsideDrawer(
                    listOf(
                        NavigationCommand.Action(
                            NavigationRoutes.webModel(
                                initParams = WebModelInitParams.Url(
                                    url = route.privacyPolicyUrl,
                                ),
                            ),
                        ),
                    ),
                )
        }

}
