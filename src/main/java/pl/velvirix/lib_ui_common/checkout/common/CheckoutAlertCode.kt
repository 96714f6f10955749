/*
 * Enum in which each constant carries a fixed string code in value.
 */
package pl.velvirix.lib_ui_common.checkout.common

enum class CheckoutAlertCode(val value: String) {
    AddressRequired("checkout.v3.ShipmentParams.AddressRequired"),
    Incomplete("checkout.v3.incomplete")
}
