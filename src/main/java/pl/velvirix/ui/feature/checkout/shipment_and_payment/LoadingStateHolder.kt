/*
 * Holds one processing flag, initially false, which setProcessing and clear write and route
 * exposes to observers.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView

internal class LoadingStateHolder : BlikPaymentView {
    private val mutableLoading = MutableStateFlow(false)
    /**
     * Upcast so route collectors cannot write the flag; setting an equal value again emits
     * nothing.
     */
    private val loading: Flow<Boolean> = mutableLoading

    override val route: Flow<Boolean>
        get() = loading

    override fun setProcessing(processing: Boolean) {
        mutableLoading.value = processing
    }

    override fun clear() {
        mutableLoading.value = false
    }
}
