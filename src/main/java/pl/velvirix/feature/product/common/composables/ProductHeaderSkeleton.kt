/*
 * Lays out a column of shimmering placeholder boxes shaped like a product header.
 * ProductHeaderSkeletonItem chooses the shape: when forHotShot is true, a two-column row comes
 * first, and otherwise the column starts with the 270 dp block. Each box gets its size from fixed
 * dp values or from theme line heights, then appends the shared shimmer modifier.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.util.spToDp

@MethodMarker
@Composable
fun ProductHeaderSkeleton(
    modifier: Modifier = Modifier,
    item: ProductHeaderSkeletonItem = ProductHeaderSkeletonItem()
) {
    // One shimmer modifier shared by all placeholder blocks
    val placeholder = Modifier.shimmerPlaceholder(true)
    // The caller's modifier is extended here, so its own entries come before these paddings. Top
    // padding is 0 dp, so the first box sits flush at the top.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the forHotShot variant adds this row and the 16 dp gap below it. With the default
        // item, the column begins at the 270 dp box.
        if (item.forHotShot) {
            // SpaceBetween pushes the two 136 dp-wide columns to opposite edges of the full-width
            // row.
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // The height follows the heading line height through spToDp rather than a
                    // fixed dp value. The size is set before the shared placeholder is appended.
                    Box(
                        modifier = Modifier
                            .width(136.dp)
                            .height(AppTheme.typography.heading.lineHeight.spToDp())
                            .then(placeholder)
                    )
                    spacer(12.dp)
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .height(44.dp)
                            .then(placeholder)
                    )
                }
                Column {
                    Box(
                        modifier = Modifier
                            .width(136.dp)
                            .height(AppTheme.typography.subtitle.lineHeight.spToDp())
                            .then(placeholder)
                    )
                    spacer(4.dp)
                    // This block is a fixed 45 dp tall, against 44 dp in the left column, so the
                    // two tall blocks differ by 1 dp.
                    Box(
                        modifier = Modifier
                            .width(136.dp)
                            .height(45.dp)
                            .then(placeholder)
                    )
                }
            }
            spacer(16.dp)
        }
        // This full-width 270 dp block is the tallest one, and it is the first drawn when
        // forHotShot is false.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(270.dp)
                .then(placeholder)
        )
        spacer(32.dp)
        Box(
            modifier = Modifier
                .width(240.dp)
                .height(AppTheme.typography.title.lineHeight.spToDp())
                .then(placeholder)
        )
        spacer(2.dp)
        Box(
            modifier = Modifier
                .width(240.dp)
                .height(AppTheme.typography.title.lineHeight.spToDp())
                .then(placeholder)
        )
        spacer(8.dp)
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(20.dp)
                .then(placeholder)
        )
        spacer(8.dp)
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(AppTheme.typography.subtitle.lineHeight.spToDp())
                .then(placeholder)
        )
        spacer(4.dp)
        // On the default path the boxes add 270 + 20 = 290 dp of fixed height, plus two title line
        // heights, one subtitle line height and one body line height.
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(AppTheme.typography.body.lineHeight.spToDp())
                .then(placeholder)
        )
    }
}
