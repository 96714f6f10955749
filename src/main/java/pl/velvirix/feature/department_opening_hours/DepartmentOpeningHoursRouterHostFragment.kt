package pl.velvirix.feature.department_opening_hours

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class DepartmentOpeningHoursRouterHostFragment :
    BaseDrawerRouterHostFragment<DepartmentOpeningHoursRoutes2>() {
    private val navArgs: DepartmentOpeningHoursRouterHostFragmentArgs by navArgs()
    /**
     * Built once from the nav args, so root always returns the same route instance.
     */
    private val route by lazy {
        DepartmentOpeningHoursRoutes2.DepartmentOpeningHours(
            departmentName = navArgs.departmentName,
            openingHours = navArgs.openingHours,
        )
    }

    override fun createRouterScreen(route: DepartmentOpeningHoursRoutes2): Destination =
        when (route) {
            is DepartmentOpeningHoursRoutes2.DepartmentOpeningHours -> {
                // The fragment gets its data through newInstance arguments, not constructor
                // parameters.
                FactoryDestination(DepartmentOpeningHoursDrawerFragment::class.java) {
                    DepartmentOpeningHoursDrawerFragment.newInstance(
                        departmentName = route.departmentName,
                        openingHours = route.openingHours,
                    )
                }
            }
        }

    override val root: DepartmentOpeningHoursRoutes2 get() = route
}
