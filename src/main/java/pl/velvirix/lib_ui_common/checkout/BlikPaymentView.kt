package pl.velvirix.lib_ui_common.checkout

import kotlinx.coroutines.flow.Flow

interface BlikPaymentView {
    /**
     * True while the payment is being processed.
     */
    val route: Flow<Boolean>

    fun setProcessing(isProcessing: Boolean)

    fun clear()
}
