/*
 * Offers every promotion variant, in enum declaration order, as a preview parameter.
 */
package pl.velvirix.ui.feature.box.common.composables

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class BoxPromotionVariantPreviewProvider : PreviewParameterProvider<BoxPromotionVariant> {
    override val values: Sequence<BoxPromotionVariant> = BoxPromotionVariant.entries.asSequence()
}
