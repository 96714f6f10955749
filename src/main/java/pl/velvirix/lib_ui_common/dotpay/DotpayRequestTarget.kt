package pl.velvirix.lib_ui_common.dotpay

/**
 * Where a Dotpay payment was started from, so its result goes back to that screen.
 */
enum class DotpayRequestTarget {
    Checkout,
    OrderDetails
}
