/*
 * Names the expandable category sections; each representation matches a CategoryDetails JSON key.
 */
package pl.velvirix.lib_service.model

enum class CategoryExpand(val representation: String) {
    ChildCategories("ChildCategories"),
    Producers("Producers"),
    Features("Features");
}
