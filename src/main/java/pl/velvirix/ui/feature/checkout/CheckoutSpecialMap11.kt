/*
 * Derives a non-null payment document type for every checkout response, so downstream never sees
 * null, even when the response is missing.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.ui.feature.checkout.CheckoutManager.PaymentDocumentType

class CheckoutSpecialMap11(private val upstream: Flow<CheckoutResponseV1?>) : Flow<PaymentDocumentType> {

    /**
     * Wraps the collector on every call.
     */
    override public suspend fun collect(collector: FlowCollector<PaymentDocumentType> ) =
        upstream.collect(CheckoutSpecialMap11Collector(collector))
}
