/*
 * Supplies six sample items for previewing the box product card: each of the three promotion
 * variants, paired with a growing gain text, appears twice.
 */
package pl.velvirix.ui.feature.box.common.composables

import pl.velvirix.lib_ui_common.toDeferrableString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Every sample shares the same product name, so the previews differ only in variant, gain text and
 * the trailing flag.
 */
internal class BoxProductPreviewProvider : PreviewParameterProvider<BoxProductToDrawItem> {
    /**
     * The last three entries repeat the first three with an extra true argument, giving one
     * preview per variant with and without that flag.
     */
    override val values: Sequence<BoxProductToDrawItem> = sequenceOf(
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Standard,
            "1.0".toDeferrableString(),
        ),
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Unique,
            "13.0".toDeferrableString(),
        ),
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Legendary,
            "132.0".toDeferrableString(),
        ),
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Standard,
            "1.0".toDeferrableString(),
            true,
        ),
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Unique,
            "13.0".toDeferrableString(),
            true,
        ),
        BoxProductToDrawItem(
            "",
            "Xiaomi Redmi Note 10 Pro 6/64GB",
            pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Legendary,
            "132.0".toDeferrableString(),
            true,
        ),
    )
}
