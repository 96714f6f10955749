/*
 * Supplies four header items covering every combination of addingEnabled and canChangeCategory, so
 * the preview renders each label case.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ComparatorHeaderAddProductPreviewProvider : PreviewParameterProvider<ComparatorHeaderAddProductItem> {
    /**
     * The second and fourth entries both disable adding and differ only in canChangeCategory, so
     * both render the same full label without an icon.
     */
    override val values: Sequence<ComparatorHeaderAddProductItem> = sequenceOf(
        ComparatorHeaderAddProductItem(
            addingEnabled = true,
            canChangeCategory = true
        ),
        ComparatorHeaderAddProductItem(
            addingEnabled = false,
            canChangeCategory = false
        ),
        ComparatorHeaderAddProductItem(
            addingEnabled = true,
            canChangeCategory = false
        ),
        ComparatorHeaderAddProductItem(
            addingEnabled = false,
            canChangeCategory = true
        )
    )
}
