/*
 * Draws a loading placeholder for product content: a padded column of shimmering bars, one
 * fixed-size heading bar and four text-line bars alternating 75% and 50% width.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.util.shimmerPlaceholder

@MethodMarker
@Composable
internal fun ProductDefaultSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 136 by 16 dp bar stands for a heading; each bar passes true so its shimmer is
        // on.
        Box(Modifier.width(136.dp).height(16.dp).shimmerPlaceholder(true))
        Spacer(12.dp)
        // Fractions are of the width left after the 16 dp padding; with 360 dp available, bars are
        // 246 and 164 dp.
        Box(Modifier.fillMaxWidth(.75f).height(12.dp).shimmerPlaceholder(true))
        Spacer(12.dp)
        Box(Modifier.fillMaxWidth(.5f).height(12.dp).shimmerPlaceholder(true))
        Spacer(8.dp)
        Box(Modifier.fillMaxWidth(.75f).height(12.dp).shimmerPlaceholder(true))
        Spacer(8.dp)
        Box(Modifier.fillMaxWidth(.5f).height(12.dp).shimmerPlaceholder(true))
    }
}
