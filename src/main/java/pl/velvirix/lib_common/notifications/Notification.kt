/*
 * Six notification kinds with no properties, so code can tell them apart only by name or ordinal.
 */
package pl.velvirix.lib_common.notifications

enum class Notification {
    GENERAL,
    SALESFORCE,
    HOTSHOT,
    ORDERS,
    BOX,
    UNKNOWN,
}
