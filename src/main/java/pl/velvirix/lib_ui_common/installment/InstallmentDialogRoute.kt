/*
 * Defines the installment dialog's two destinations as a sealed hierarchy, annotated for both
 * kotlinx serialization and Android parcelling so either mechanism can carry a route. Each route
 * records which requesting fragment it belongs to.
 */
package pl.velvirix.lib_ui_common.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment

@Serializable
sealed class InstallmentDialogRoute: BatchEventsMarker, Parcelable {

    @Serializable
    @Parcelize
    data class Details(
        val installmentOptionData: InstallmentOptionData,
        val requestingFragment: InstallmentRequestingFragment
    ) : InstallmentDialogRoute()

    /**
     * Unlike Details, this route holds no InstallmentOptionData. It carries only the available
     * credit line ids and the total value.
     */
    @Serializable
    @Parcelize
    data class Options(
        val availableCreditLinesIds: List<Int>,
        val totalValue: Double,
        val requestingFragment: InstallmentRequestingFragment
    ) : InstallmentDialogRoute()
}
