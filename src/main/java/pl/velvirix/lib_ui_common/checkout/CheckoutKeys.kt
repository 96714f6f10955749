/*
 * Holds the shared string key naming a BLIK payment result.
 */
package pl.velvirix.lib_ui_common.checkout

const val BLIK_PAYMENT_RESULT_KEY = "blikPaymentResult"
