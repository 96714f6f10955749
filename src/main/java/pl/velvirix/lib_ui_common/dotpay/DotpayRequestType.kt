package pl.velvirix.lib_ui_common.dotpay

/**
 * Why the order screen was opened from a Dotpay payment.
 */
enum class DotpayRequestType {
    Repayment
}
