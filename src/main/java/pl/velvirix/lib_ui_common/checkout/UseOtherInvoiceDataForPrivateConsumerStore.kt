package pl.velvirix.lib_ui_common.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a private consumer wants the invoice issued to other data than the recipient's. Kept in
 * memory for the current checkout; clear() sets it back to false.
 */
class UseOtherInvoiceDataForPrivateConsumerStore {
    private val useOtherInvoiceData = MutableStateFlow(false)

    fun observe(): Flow<Boolean> = useOtherInvoiceData

    fun setProcessing(useOtherInvoiceData: Boolean) {
        this.useOtherInvoiceData.value = useOtherInvoiceData
    }

    fun clear() {
        useOtherInvoiceData.value = false
    }
}
