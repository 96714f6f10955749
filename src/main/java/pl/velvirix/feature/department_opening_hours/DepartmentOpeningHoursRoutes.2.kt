/*
 * Serializable sealed set of opening-hours destinations, whose single subclass carries a
 * department name and an hours text.
 */
package pl.velvirix.feature.department_opening_hours

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed class DepartmentOpeningHoursRoutes : BatchEventsMarker{

    @Serializable
    data class DepartmentOpeningHours(
        val departmentName: String,
        val openingHours: String
    ) : DepartmentOpeningHoursRoutes()
}
