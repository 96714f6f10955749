package pl.velvirix.ui.feature.box.matched_offers

import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams

class MatchedOffersDrawerRouterHostFragment : BaseDrawerRouterHostFragment<MatchedOffersRoutes>(){

    /**
     * The drawer always starts on the matched offers screen.
     */
    override val initialRoute: MatchedOffersRoutes by lazy {
        MatchedOffersRoutes.MatchedOffers
    }

    /**
     * MatchedOffers stays inside the drawer, while PrivacyPolicy leaves it and opens route.url in
     * a web model screen as one navigation action.
     */
    override fun mapRouteToScreen(route: MatchedOffersRoutes): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            MatchedOffersRoutes.MatchedOffers ->
                BaseDrawerRouterHostFragment.DrawerDestination(MatchedOffersDrawerFragment::class.java) {
                    MatchedOffersDrawerFragment()
                }
            is MatchedOffersRoutes.PrivacyPolicy ->
                BaseDrawerRouterHostFragment.Destination.OutsideDrawerDestination(
                    listOf(
                        NavigationCommand.Action(
                            NavigationRoutes.factory.webModel(
                                initParams = WebModelInitParams.Url(
                                    url = route.url,
                                ),
                            ),
                        ),
                    ),
                )
        }

}
