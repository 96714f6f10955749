package pl.velvirix.lib_ui_common.departments.list

/**
The DepartmentListRequestingFragment enum identifies the fragment that requested the department list
 */
enum class DepartmentListRequestingFragment {
    /**
     * The screen uses this value to know which fragment requested the list.
     */
    Contact,

    DefaultDepartments
}
