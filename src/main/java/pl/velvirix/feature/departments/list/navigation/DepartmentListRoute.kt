/*
 * Serializable navigation route to the department list, carrying the requesting fragment as its
 * only argument.
 */
package pl.velvirix.feature.departments.list.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment

@Serializable
data class DepartmentListRoute(
    val requestingFragment: DepartmentListRequestingFragment,
)
