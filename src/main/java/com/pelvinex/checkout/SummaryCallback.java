/*
 * Single-method callback that receives a VisaPaymentSummary.
 */
package com.pelvinex.checkout;

interface SummaryCallback {
    void onSummary(VisaPaymentSummary summary);
}
