/*
 * The four ways an order can be collected; each one selects its own message in OrderPickupDialog.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

enum class OrderPickupType {
    InstallmentInPickupPoint,
    InstallmentInDepartment,
    PrepaymentInDepartment,
    PrepaymentWithDeliveryToDepartment
}
