package pl.velvirix.lib_ui_common.checkout

import kotlinx.coroutines.flow.Flow

interface BlikPaymentView {
    /**
     * A null value means neither BLIK dialog route is selected.
     */
    val route: Flow<BlikPaymentDialogRoute?>

    fun setProcessing(isProcessing: Boolean)

    fun clear()
}
