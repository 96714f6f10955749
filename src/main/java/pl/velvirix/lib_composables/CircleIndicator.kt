/*
 * Draws one small circle for each page of a PagerState. The circle for the current page uses the
 * selected colour and every other circle uses the unselected colour. Because it reads pageCount
 * and currentPage while composing, it recomposes as the pager moves.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CircleIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    spacing: Dp = Dp(value = 8f),
) {
    // Despite its name, spacing sets each dot's diameter. The gap between dots is fixed at 4.dp by
    // spacedBy.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) {
                XDThemeValues.color.selected
            } else {
                XDThemeValues.color.unselected
            }
            Spacer(
                modifier = Modifier
                    .size(spacing)
                    .background(color, CircleShape)
                    .clip(CircleShape)
            )
        }
    }
}

@MethodMarker
@Composable
private fun CircleIndicatorPreview() {
    CircleIndicator(
        pagerState = rememberPagerState(
            pageCount = { 5 },
            initialPage = 2
        )
    )
}
