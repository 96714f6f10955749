package pl.syvelia.paymentsmobile.dotpay.events;

import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;

/**
 * Posted on the event bus when a payment ends. paymentResult is null when the payment was cancelled
 * or failed before a result was read; errorResult then says why.
 */
public class PaymentEndedEventArgs {

    private final PaymentResult paymentResult;
    private final ProcessResult errorResult;

    public PaymentEndedEventArgs(PaymentResult paymentResult, ProcessResult errorResult) {
        this.paymentResult = paymentResult;
        this.errorResult = errorResult;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public ProcessResult getErrorResult() {
        return errorResult;
    }
}
