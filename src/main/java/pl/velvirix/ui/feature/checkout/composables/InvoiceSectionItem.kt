/*
 * Models one checkout invoice section as immutable data: its invoice Type, optional prefilled
 * data, optional address and tax inputs, and flags for the change button and split-payment notice.
 * Type is sealed, so a `when` over it covers Company and PrivateConsumer exhaustively.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_composables.default_data.DefaultDataItem
import pl.velvirix.lib_ui_common.InputData

data class InvoiceSectionItem(
    val type: Type,
    val defaultDataItem: DefaultDataItem?,
    val inputsData: InputsData?,
    val showChangeButton: Boolean,
    val showSplitPaymentNotice: Boolean,
    val tag: Any? = null
) {
    sealed class Type {
        /**
         * Each variant returns its own forGiftCard flag, so callers can check it without matching
         * on the subtype.
         */
        abstract fun isForGiftCard(): Boolean

        data class Company(val forGiftCard: Boolean) : Type() {
            override fun isForGiftCard() = forGiftCard
        }

        data class PrivateConsumer(
            val useOtherInvoiceData: Boolean,
            val defaultOption: DefaultOption,
            val forGiftCard: Boolean
        ) : Type() {
            override fun isForGiftCard() = forGiftCard

            enum class DefaultOption {
                InvoiceWithDeliveryAddressData, Receipt, InvoiceWithRecipientsDetails
            }
        }
    }

    data class InputsData(
        val taxNumber: InputData?,
        val name: InputData,
        val streetLine: InputData,
        val postCode: InputData,
        val city: InputData
    )
}
