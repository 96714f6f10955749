/*
 * Custom measure policy for a column that needs at least eight children; fewer throws on index
 * access, and extra ones are ignored. Children are measured out of order, because the promo tag's
 * width depends on the product name, and the image's width depends on the tag, name and button.
 * The layout takes the image's width and the sum of all eight heights, with no spacing.
 */
package pl.velvirix.ui.feature.box.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

// Stacks the children vertically in index order; the first child is stretched to the widest of children 2, 5 and 7.
internal object ColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Measured first, since the promo tag's max width below is derived from this width.
        val productName = measurables[7].measure(constraints)

        // This is the tag's width floor, capped at the parent's max width. At density 2.0 it is 340 px.
        val recommendedMinSize = 170.dp.roundToPx().coerceAtMost(constraints.maxWidth)

        // Tag width stays between the floor and the wider of floor and name. For example, with a
        // 340 px floor and a 500 px name it may span 340 to 500 px, while a 200 px name pins it at
        // 340 px.
        val promoTag = measurables[2].measure(
            constraints.copy(
                minWidth = recommendedMinSize,
                maxWidth = max(recommendedMinSize, productName.width),
            )
        )

        val timer = measurables[3].measure(constraints)

        val actionButton = measurables[5].measure(constraints)

        // Example: tag 340, name 500 and button 420 give an image width of 500.
        val imageWidth = max(promoTag.width, max(productName.width, actionButton.width))

        // Equal min and max force the image to exactly imageWidth, which is also the layout width.
        val productImage = measurables[0].measure(constraints.copy(minWidth = imageWidth, maxWidth = imageWidth))
        val promoCategoriesTitle = measurables[1].measure(constraints)
        val promoCategories = measurables[4].measure(constraints)
        val promoName = measurables[6].measure(constraints)

        val height =
            productName.height + promoTag.height + timer.height + actionButton.height + productImage.height + promoCategoriesTitle.height + promoCategories.height + promoName.height

        // Each child's y is the sum of the heights of the children placed above it. Placement
        // follows index order 0 to 7, not measurement order.
        return layout(imageWidth, height) {
            productImage.place(0, 0)
            promoCategoriesTitle.place(0, productImage.height)
            promoTag.place(0, productImage.height + promoCategoriesTitle.height)
            timer.place(0, productImage.height + promoCategoriesTitle.height + promoTag.height)
            promoCategories.place(0, productImage.height + promoCategoriesTitle.height + promoTag.height + timer.height)
            actionButton.place(0, productImage.height + promoCategoriesTitle.height + promoTag.height + timer.height + promoCategories.height)
            promoName.place(0, productImage.height + promoCategoriesTitle.height + promoTag.height + timer.height + promoCategories.height + actionButton.height)
            productName.place(0, productImage.height + promoCategoriesTitle.height + promoTag.height + timer.height + promoCategories.height + actionButton.height + promoName.height)
        }
    }
}
