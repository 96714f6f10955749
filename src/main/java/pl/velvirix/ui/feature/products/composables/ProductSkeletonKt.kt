/*
 * Draws a fixed loading layout that takes no data and keeps no state. A row holds a 102 by 85 dp
 * block, a 12 dp gap and a column of seven bars, each painted by shimmerPlaceholder with visible
 * set to true. Bar heights come from the theme's body and caption font sizes through spToDp, or a
 * fixed 16 dp. Changing those font sizes therefore changes the skeleton's height too.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.util.spToDp

// Loading placeholder that mimics a product tile: an image block followed by text lines.
@Composable
@MethodMarker
fun ProductSkeleton(modifier: Modifier = Modifier) {
    // The row pads all sides by 16 dp and aligns to the top, so the block and the first bar start
    // on the same line.
    Row(
        modifier = modifier
            .background(XDThemeValues.color.background)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed size keeps the block the same whatever width the row gets.
        Spacer(
            modifier = Modifier
                .size(
                    width = 102.dp,
                    height = 85.dp,
                )
                .shimmerPlaceholder(
                    visible = true,
                    color = XDThemeValues.color.skeleton,
                ),
        )
        Composables.spacer(12.dp)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // widthIn before fillMaxWidth lets the bar take the width on offer but caps it at 240
            // dp, so it shrinks on narrow screens.
            Spacer(
                modifier = Modifier
                    .widthIn(max = 240.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.body.fontSize.spToDp())
                    .align(Alignment.Start)
                    .shimmerPlaceholder(
                        visible = true,
                        color = XDThemeValues.color.skeleton,
                    ),
            )
            Composables.spacer(4.dp)
            // This is the only bar with a fixed height, 16 dp, and it is capped at 120 dp wide.
            Spacer(
                modifier = Modifier
                    .widthIn(max = 120.dp)
                    .fillMaxWidth()
                    .height(16.dp)
                    .align(Alignment.Start)
                    .shimmerPlaceholder(
                        visible = true,
                        color = XDThemeValues.color.skeleton,
                    ),
            )
            Composables.spacer(8.dp)
            // This bar and the three caption bars below pass only visible. They get
            // shimmerPlaceholder's default colour, not the skeleton colour passed to the bars
            // above.
            Spacer(
                modifier = Modifier
                    .widthIn(max = 160.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.caption.fontSize.spToDp())
                    .align(Alignment.Start)
                    .shimmerPlaceholder(true),
            )
            Composables.spacer(4.dp)
            Spacer(
                modifier = Modifier
                    .widthIn(max = 160.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.caption.fontSize.spToDp())
                    .align(Alignment.Start)
                    .shimmerPlaceholder(true),
            )
            Composables.spacer(4.dp)
            Spacer(
                modifier = Modifier
                    .widthIn(max = 160.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.caption.fontSize.spToDp())
                    .align(Alignment.Start)
                    .shimmerPlaceholder(true),
            )
            Composables.spacer(4.dp)
            Spacer(
                modifier = Modifier
                    .widthIn(max = 160.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.caption.fontSize.spToDp())
                    .align(Alignment.Start)
                    .shimmerPlaceholder(true),
            )
            Composables.spacer(8.dp)
            // The column has no width of its own, so it is as wide as its widest bar. End
            // alignment puts this 60 dp bar at that edge, for example 240 dp from the start when
            // there is room.
            Spacer(
                modifier = Modifier
                    .widthIn(max = 60.dp)
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.body.fontSize.spToDp())
                    .align(Alignment.End)
                    .shimmerPlaceholder(true),
            )
        }
    }
}
