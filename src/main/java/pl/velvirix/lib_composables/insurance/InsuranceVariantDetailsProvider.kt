/*
 * Supplies preview parameters for the variant details previews: four pairs that cover each
 * combination of the selected flag (true or false) with the Checkbox and Radio selection types.
 */
package pl.velvirix.lib_composables.insurance

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class InsuranceVariantDetailsProvider :
    PreviewParameterProvider<Pair<Boolean, InsuranceVariantDetailsItem.SelectionType>> {

    /**
     * The pairs are listed in order, selected before unselected for each type, and previews follow
     * this order.
     */
    private val selectionMap = sequenceOf(
        true to InsuranceVariantDetailsItem.SelectionType.Checkbox,
        false to InsuranceVariantDetailsItem.SelectionType.Checkbox,
        true to InsuranceVariantDetailsItem.SelectionType.Radio,
        false to InsuranceVariantDetailsItem.SelectionType.Radio,
    )

    override val values: Sequence<Pair<Boolean, InsuranceVariantDetailsItem.SelectionType>>
        get() = selectionMap
}
