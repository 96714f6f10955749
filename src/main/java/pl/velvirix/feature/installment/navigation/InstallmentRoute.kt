/*
 * Serializable navigation destination carrying which installment dialog route to show.
 */
package pl.velvirix.feature.installment.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute

@Serializable
data class InstallmentRoute(
    val dialogRoute: InstallmentDialogRoute,
)
