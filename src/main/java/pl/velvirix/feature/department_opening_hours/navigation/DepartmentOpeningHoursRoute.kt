/*
 * Navigation destination that wraps the sealed opening-hours route, encoded through the custom
 * JSON nav type.
 */
package pl.velvirix.feature.department_opening_hours.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.feature.department_opening_hours.DepartmentOpeningHoursRoutes

@Serializable
internal data class DepartmentOpeningHoursRoute(
    val route: DepartmentOpeningHoursRoutes
)
