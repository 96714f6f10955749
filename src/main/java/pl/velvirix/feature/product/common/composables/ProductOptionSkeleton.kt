/*
 * Draws one shimmering placeholder row: a 24 dp square followed by a column of two bars, 264 dp
 * and 176 dp wide. Unlike the header skeleton, each box calls shimmerPlaceholder(true) in its own
 * chain instead of sharing one modifier.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.shimmerPlaceholder

@MethodMarker
@Composable
fun ProductOptionSkeleton(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then 20 dp horizontal and 10 dp vertical padding. The
    // boxes alone span 24 + 264 = 288 dp in width.
    Row(
        modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .shimmerPlaceholder(true)
        )
        spacer(12.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .width(264.dp)
                    .height(12.dp)
                    .shimmerPlaceholder(true)
            )
            spacer(4.dp)
            // This bar is 176 by 10 dp, shorter and thinner than the 264 by 12 dp bar above it.
            Box(
                modifier = Modifier
                    .width(176.dp)
                    .height(10.dp)
                    .shimmerPlaceholder(true)
            )
        }
    }
}
