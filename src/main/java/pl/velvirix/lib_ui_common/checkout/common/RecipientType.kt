/*
 * Enum with two constants for the recipient kind; it carries no data.
 */
package pl.velvirix.lib_ui_common.checkout.common

enum class RecipientType {
    PrivateConsumer, Company
}
