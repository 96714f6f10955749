/*
 * Describes one address or invoice block as plain data: who the block is for, what it currently
 * shows, an optional extra notice, a Default/Warning/Error state and a nullable dataId. Receiver
 * and details are independent sealed hierarchies, so code that builds or draws the item handles
 * each one exhaustively with `when`.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNoticeItem

internal data class AddressDetailsItem(
    val receiver: AddressReceiver,
    val details: Details,
    val additionalNotice: DeferrableString?,
    val state: State,
    val dataId: String?,
) {

    /**
     * Recipient variants carry only a Type, while every Invoice variant exposes isForGiftCard, so
     * callers can read that flag from any invoice without checking its subtype.
     */
    sealed class AddressReceiver {
        data class Recipient(val type: Type) : AddressReceiver() {
            enum class Type { Address, DeliveryAddress, RecipientsData }
        }

        sealed class Invoice : AddressReceiver() {
            abstract val isForGiftCard: Boolean

            data class Private(
                override val isForGiftCard: Boolean,
                val type: Type,
                val isDifferentDataChecked: Boolean,
            ) : Invoice() {
                enum class Type { DeliveryAddress, Receipt, RecipientsData }
            }

            data class Company(
                override val isForGiftCard: Boolean,
                val showSplitPaymentNotice: Boolean,
                val cyberInsuranceNoticeItem: CyberInsuranceNoticeItem?,
            ) : Invoice()
        }
    }

    /**
     * Loading carries nothing, and None records which kind of block has no data yet. In Data only
     * name is required, and any of the other lines may be absent.
     */
    sealed class Details {
        data object Loading : Details()
        data class None(
            val isForGiftCard: Boolean,
            val type: Type,
        ) : Details() {
            /**
             * Holds the three Recipient.Type values plus one value for each Invoice subtype, so an
             * empty block can be labelled for any receiver shape.
             */
            enum class Type { Address, DeliveryAddress, RecipientsData, PrivateInvoice, CompanyInvoice }
        }

        data class Data(
            val name: String,
            val streetAndBuildingNumber: String?,
            val postCodeAndCity: String?,
            val phoneNumber: String?,
            val email: String?,
            val taxNumber: String?,
        ) : Details()
    }

    enum class State { Default, Warning, Error }
}
