/*
 * Lists seven image types as plain constants with no attached data.
 */
package pl.velvirix.lib_composables

enum class EmptyImageType {
    ADDRESSES,
    BASKET,
    SHOPPING_LISTS,
    COMPARATOR,
    DELETE_ACCOUNT,
    EVALUATED_PRODUCT_COMMENTS,
    NOTIFICATIONS,
}
