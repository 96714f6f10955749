/*
 * Maps each FilterRoutes variant to what the drawer host should show. Four of them go to fragment
 * factories that pass the route's data into newInstance. EvdaLia goes to a destination outside the
 * drawer, built from its category id. The starting route comes from the host's navigation
 * arguments, and the Sort and FilterList screens are told whether they are that starting route.
 */
package pl.velvirix.ui.feature.products.filter

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.feature.products.filter.description.FilterFeatureDescriptionFragment
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListFragment
import pl.velvirix.ui.feature.products.filter.main_filters.FilterFragment
import pl.velvirix.ui.feature.products.filter.sort.FilterSortFragment

internal class FilterRouterHostFragment : BaseDrawerRouterHostFragment<FilterRoutes>() {
    private val navArgs: FilterRouterHostFragmentArgs by navArgs()

    /**
     * Lazy, so navArgs and therefore the fragment's arguments are read only when route is first
     * used, not when the fragment is constructed.
     */
    override val route: FilterRoutes by lazy { navArgs.initialRoute }

    override fun resolveDestination(route: FilterRoutes): Destination =
        when (route) {
            is FilterRoutes.FilterMain -> FactoryDestination<FilterRoutes, FilterFragment>(FilterFragment::class.java) {
                FilterFragment.newInstance(route.filterData, route.evdaLiaBannerData)
            }

            is FilterRoutes.Sort -> FactoryDestination<FilterRoutes, FilterSortFragment>(FilterSortFragment::class.java) {
                // The routes are compared with ==, so a Sort route equal to the starting one
                // counts as initial. For example, opening the host directly on Sort gives true,
                // while reaching Sort from FilterMain gives false unless the two routes are equal.
                FilterSortFragment.newInstance(route.filterData, isInitialRoute = this.route == route)
            }

            is FilterRoutes.FilterList -> FactoryDestination<FilterRoutes, FilterListFragment>(FilterListFragment::class.java) {
                FilterListFragment.newInstance(route.filterListData, isInitialRoute = this.route == route)
            }

            is FilterRoutes.FeatureDescription -> FactoryDestination<FilterRoutes, FilterFeatureDescriptionFragment>(
                FilterFeatureDescriptionFragment::class.java
            ) {
                FilterFeatureDescriptionFragment.newInstance(route.description, route.name)
            }

            is FilterRoutes.EvdaLia -> Destination.OutsideDrawer(
                listOf(NavigationRoute.EvdaLia(route.categoryId).toDestinationArgs())
            )
        }
}
