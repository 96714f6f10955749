package pl.velvirix.lib_ui_common.departments.details

/**
The DepartmentDetailsEvents object keeps constants used in events triggers in Department details screen.
 */
object DepartmentDetailsEvents {

    /**
     * Event trigger keys; senders and receivers must use these exact strings.
     */
    const val DEPARTMENT_ADDED = "DepartmentAdded"

    const val DEPARTMENT_REMOVED = "DepartmentRemoved"

}
