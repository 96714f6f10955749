/*
 * Names three query expansion options, each with a label matching its own name.
 */
package pl.velvirix.lib_ui_common.products.model

enum class QueryExpand(val label: String) {
    Features("Features"), ProductMarks("ProductMarks"), Departments("Departments")
}
