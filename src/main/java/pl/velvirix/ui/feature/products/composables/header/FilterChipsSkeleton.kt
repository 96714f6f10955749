package pl.velvirix.ui.feature.products.composables.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.XDFilterChips
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.shimmerPlaceholder

@MethodMarker
@Composable
fun FilterChipsSkeleton() {
    // The fixed label only sizes the shimmer like a real chip; clicks do nothing.
    XDFilterChips(text = "Filter", onClick = {}, modifier = Modifier.shimmerPlaceholder(true))
}
