/*
 * Hosts the box warning drawer. It reads the origin and target from the fragment's arguments and
 * starts with a command that shows BoxWarningDrawerFragment for them. resolveDestination maps each
 * BoxWarningCommand either to a factory that builds the drawer fragment or to a list of
 * NavigationCommands run outside the drawer. Which back step goes into that list depends on where
 * the request came from.
 */
package pl.velvirix.feature.box_warning

import androidx.navigation.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.Destination
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.FactoryDestination
import pl.velvirix.R as AppR
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin

class BoxWarningDrawerRouterHostFragment : BaseDrawerRouterHostFragment<BoxWarningCommand>() {

    /**
     * Parsed on first access through BoxWarningDrawerArgs.fromBundle. It throws if the fragment
     * has no arguments, so args must not be read before arguments are attached.
     */
    private val args by NavArgsLazy(BoxWarningDrawerArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Lazy, so args is first read when the route is needed rather than at construction, when
     * arguments may not yet be attached.
     */
    override val route: BoxWarningCommand by lazy {
        BoxWarningCommand.BoxWarning(args.requestOrigin, args.requestTarget)
    }

    // Leaving the drawer goes back to the box screen when opened from a box, otherwise one step back.
    override fun resolveDestination(
        route: BoxWarningCommand
    ): Destination = when (route) {
        // Dismiss first queues opening the Checkout tab for when this fragment is destroyed, then
        // adds the back step. The when over requestOrigin has no else, so a new origin subtype
        // needs a branch here and in the recommendations case below.
        BoxWarningCommand.Dismiss -> Destination.OutsideDrawer(
            listOf(
                NavigationCommand.OpenTabOnFragmentDestroyed(TabBarNavHost.Checkout),
                when (args.requestOrigin) {
                    is BoxWarningRequestOrigin.Box -> NavigationCommand.BackTo(
                        AppR.id.boxFragment
                    )

                    is BoxWarningRequestOrigin.OrderHistory -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.Product -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.ShoppingList -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.DeepLink -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.Products -> NavigationCommand.BackPressed
                }
            )
        )

        is BoxWarningCommand.AddToBasketRecommendations -> Destination.OutsideDrawer(
            listOf(
                when (args.requestOrigin) {
                    is BoxWarningRequestOrigin.Box -> NavigationCommand.BackTo(
                        AppR.id.boxFragment
                    )

                    is BoxWarningRequestOrigin.OrderHistory -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.Product -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.ShoppingList -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.DeepLink -> NavigationCommand.BackPressed
                    is BoxWarningRequestOrigin.Products -> NavigationCommand.BackPressed
                },
                NavigationCommand.Destination(
                    NavigationRoute.AddToBasketRecommendations(route.productId, promotionCoupon = null)
                )
            )
        )

        is BoxWarningCommand.BoxWarning -> FactoryDestination<BoxWarningCommand, BoxWarningDrawerFragment>(BoxWarningDrawerFragment::class.java) {
            // The factory uses the origin and target carried by the route; for the initial route
            // these are the values taken from args.
            BoxWarningDrawerFragment.newInstance(route.requestOrigin, route.requestTarget)
        }
    }
}
