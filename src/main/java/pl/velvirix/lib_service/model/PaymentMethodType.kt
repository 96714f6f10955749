/*
 * Lists the payment methods the service knows, each paired with a fixed integer id, and maps an
 * integer back to its entry.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentMethodType(val id: Int) {
    Unknown(0),
    Prepayment(1),
    Cash(2),
    PayPal(3),
    Card(4),
    CashOnDelivery(5),
    InstallmentCreditAgricole(6),
    InstallmentSantander(7),
    Leasing(8),
    CashInPost(9),
    CardInPost(10),
    DotPay(11),
    PKOLeasing(12),
    DotPayCard(13),
    DotPayTransfer(14),
    DotPayBlik(15),
    GooglePay(16),
    ApplePay(17),
    InstallmentAlior(18),
    FreeInstallmentAlior(19),
    FreeInstallmentSantander(20),
    GiftCard(21),
    PayPo(22),
    Blik(23),
    Transfer(24),
    CreditCard(25),
    FreeInstallmentCreditAgricole(26),
    BlikPayLater(27);

    companion object {
        /**
         * Scans the entries in declaration order. An id with no entry, such as 99 or -1, yields
         * Unknown instead of throwing, while 3 yields PayPal.
         */
        fun fromId(id: Int): PaymentMethodType = entries.find { it.id == id } ?: Unknown
    }
}
