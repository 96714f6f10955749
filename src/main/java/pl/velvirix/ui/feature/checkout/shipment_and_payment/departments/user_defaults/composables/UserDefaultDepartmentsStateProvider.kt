/*
 * Feeds each sample department row to Compose previews as a separate parameter value.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class UserDefaultDepartmentsStateProvider : PreviewParameterProvider<UserDefaultDepartmentItem> {
    /**
     * Gives one preview per item in list order, so two rows.
     */
    override val values: Sequence<UserDefaultDepartmentItem> =
        UserDefaultDepartmentItems.getDefaultItems().asSequence()
}
