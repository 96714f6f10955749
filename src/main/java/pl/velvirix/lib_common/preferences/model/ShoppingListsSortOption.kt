/*
 * Maps each shopping-list sort choice to a text value naming a field and a direction; NAME sorts
 * ascending.
 */
package pl.velvirix.lib_common.preferences.model

enum class ShoppingListsSortOption(val value: String) {
    LAST_UPDATE_DESC("LastUpdate desc"),
    LAST_UPDATE_ASC("LastUpdate asc"),
    TOTAL_PRICE_DESC("TotalPrice desc"),
    TOTAL_PRICE_ASC("TotalPrice asc"),
    NAME("Name asc")
}
