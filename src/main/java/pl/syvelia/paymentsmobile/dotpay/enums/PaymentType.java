package pl.syvelia.paymentsmobile.dotpay.enums;

/**
 * Channel groups as mapped by Channel.getPaymentType and Channel.getPaymentState.
 */
public enum PaymentType {
    CreditCards,
    FastTransfers,
    Transfers,
    MobileTransfers,
    PursesAndVouchers,
    Installment,
    Cash
}
