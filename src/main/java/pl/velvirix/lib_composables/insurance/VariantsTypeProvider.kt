/*
 * Supplies both header variant types as preview parameters, Basic first and then Other, so the
 * header preview renders once for each type.
 */
package pl.velvirix.lib_composables.insurance

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class VariantsTypeProvider : PreviewParameterProvider<InsuranceVariantsHeaderItem.VariantsType> {

    private val variantTypes = sequenceOf(
        InsuranceVariantsHeaderItem.VariantsType.Basic,
        InsuranceVariantsHeaderItem.VariantsType.Other
    )

    override val values: Sequence<InsuranceVariantsHeaderItem.VariantsType>
        get() = variantTypes
}
