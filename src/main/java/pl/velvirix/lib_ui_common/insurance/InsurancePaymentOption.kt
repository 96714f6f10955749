/*
 * Enumerates the two insurance payment choices, single or monthly.
 */
package pl.velvirix.lib_ui_common.insurance

enum class InsurancePaymentOption {
    Single, Monthly
}
