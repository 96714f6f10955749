/*
 * Entry point reached through navigation. It wraps the tooltip nav argument in a FeatureDetails
 * route, then maps that route to a factory that builds the drawer fragment with the same text.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class AdditionFeatureDetailsRouterHostFragment : BaseDrawerRouterHostFragment<AdditionFeatureDetailsRoute>() {
    private val args by navArgs<AdditionFeatureDetailsRouterHostFragmentArgs>()
    /**
     * The property is lazy because navArgs reads the fragment's arguments, which are only
     * available once the fragment is in use.
     */
    override val route: AdditionFeatureDetailsRoute by lazy { AdditionFeatureDetailsRoute.FeatureDetails(args.tooltip) }

    /**
     * The when has no else branch, so any new route subclass must be mapped here before the code
     * compiles.
     */
    override fun resolveDestination(route: AdditionFeatureDetailsRoute): Destination =
        when (route) {
            is AdditionFeatureDetailsRoute.FeatureDetails -> FactoryDestination<AdditionFeatureDetailsRoute, AdditionFeatureDetailsDrawerFragment>(AdditionFeatureDetailsDrawerFragment::class.java) {
                AdditionFeatureDetailsDrawerFragment.newInstance(route.tooltip)
            }
        }
}
