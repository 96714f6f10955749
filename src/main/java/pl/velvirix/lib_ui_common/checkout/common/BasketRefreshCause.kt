/*
 * Enum with two constants naming a basket refresh cause; it carries no data.
 */
package pl.velvirix.lib_ui_common.checkout.common

enum class BasketRefreshCause {
    CutoffTimePassed,
    BasketObsolete
}
