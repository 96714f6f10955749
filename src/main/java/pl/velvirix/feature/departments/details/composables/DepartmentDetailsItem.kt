/*
 * Holds the values DepartmentDetails displays. photoUrl may be null.
 */
package pl.velvirix.feature.departments.details.composables

data class DepartmentDetailsItem(
    val photoUrl: String?,
    val name: String,
    val isSavedToDefaults: Boolean,
    val locationDescription: String
)
