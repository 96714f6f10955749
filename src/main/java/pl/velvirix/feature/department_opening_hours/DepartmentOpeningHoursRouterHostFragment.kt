/*
 * Hosts the opening-hours drawer router. It builds the starting route from its navigation
 * arguments and resolves each route to a factory that creates the drawer fragment with that
 * route's department name and hours.
 */
package pl.velvirix.feature.department_opening_hours

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class DepartmentOpeningHoursRouterHostFragment :
    BaseDrawerRouterHostFragment<DepartmentOpeningHoursRoutes>() {
    private val navArgs: DepartmentOpeningHoursRouterHostFragmentArgs by navArgs()
    /**
     * The route is lazy, so navArgs is read only when route is first requested, once the host has
     * its arguments.
     */
    private val initialRoute by lazy {
        DepartmentOpeningHoursRoutes.DepartmentOpeningHours(
            departmentName = navArgs.departmentName,
            openingHours = navArgs.openingHours,
        )
    }

    override fun resolveDestination(route: DepartmentOpeningHoursRoutes): Destination =
        when (route) {
            is DepartmentOpeningHoursRoutes.DepartmentOpeningHours -> {
                // The factory passes the route's values through newInstance, which is how the
                // drawer fragment gets its arguments.
                FactoryDestination<DepartmentOpeningHoursRoutes, DepartmentOpeningHoursDrawerFragment>(DepartmentOpeningHoursDrawerFragment::class.java) {
                    DepartmentOpeningHoursDrawerFragment.newInstance(
                        departmentName = route.departmentName,
                        openingHours = route.openingHours,
                    )
                }
            }
        }

    override val route: DepartmentOpeningHoursRoutes get() = initialRoute
}
