package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.ui.feature.checkout.CheckoutManager.PaymentDocumentType

class CheckoutSpecialMap11Collector (private val downstream: FlowCollector<PaymentDocumentType>): FlowCollector<CheckoutResponseV1?> {
  /**
   * Only an exact match of documentType against DebitNote.value gives DebitNote. A null response,
   * params or payment params falls through to Invoice.
   */
  public override suspend fun emit(it: CheckoutResponseV1?) {
    // Anything other than an explicit debit note, including a missing value, is an invoice.
    downstream.emit(
      if (it?.params?.paymentParamsCopy?.documentType == PaymentDocumentType.DebitNote.value) {
        PaymentDocumentType.DebitNote
      } else {
        PaymentDocumentType.Invoice
      }
    )
  }
}
