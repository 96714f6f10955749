package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.feature.base.NavigationViewModel

internal class ShipmentAndPaymentViewModel : NavigationViewModel() {

    // Checkout requirements that are still missing before the order can be placed.
    internal sealed class RequirementsException : Exception() {

        /**
         * Each data object is a singleton whose toString is its own name. Because the class is
         * sealed, an exhaustive when over these cases must be extended whenever a case is added.
         */
        internal data object ShipmentMethodNotSelected : RequirementsException()

        internal data object CourierShipperNotSelected : RequirementsException()

        internal data object DepartmentNotSelected : RequirementsException()

        internal data object InPostPackStationNotSelected : RequirementsException()

        internal data object PolishPostDeliveryPointNotSelected : RequirementsException()
        internal data object NeonetPickupPointNotSelected : RequirementsException()

        internal data object PrivateConsumerInvoiceNotProvided : RequirementsException()

        internal data object RecipientsDetailsNotProvided : RequirementsException()

        internal data object CompanyInvoiceNotProvided : RequirementsException()

        internal data object BankNotProvided : RequirementsException()

        internal data object InsuranceDataNotProvided : RequirementsException()

        internal data object GiftCardNotProvided : RequirementsException()

        /**
         * Unlike the other cases, this one holds state, so two instances are equal only when their
         * isInstallmentPayment values match.
         */
        internal data class PaymentMethodNotSelected(
            val isInstallmentPayment: Boolean,
        ) : RequirementsException()

        internal data object CourierDeliveryDayNotSelected : RequirementsException()
    }

}
