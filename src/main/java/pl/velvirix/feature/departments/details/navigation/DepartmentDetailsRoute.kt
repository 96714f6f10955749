/*
 * Typed route holding the department id and the fragment that requested details, serialized by
 * kotlinx.serialization.
 */
package pl.velvirix.feature.departments.details.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment

@Serializable
public data class DepartmentDetailsRoute(
    public val departmentId: String,
    public val requestingFragment: DepartmentDetailsRequestingFragment,
)
