/*
 * Draws box statistics as a single lazy-list item: a 32 dp spacer, then BoxStatistics inset 16 dp
 * horizontally, using the data given at construction.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.feature.box.common.composables.BoxStatisticsData
import pl.velvirix.ui.feature.box.common.composables.BoxStatistics
import pl.velvirix.ui.spacer

internal class BoxStatisticsItem(
    private val statistics: BoxStatisticsData,
) {
    @Composable
    fun LazyItemScope.Content() {
        spacer(32.dp)
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The data object is passed on as is, and the item keeps no state of its own.
            BoxStatistics(data = statistics)
        }
    }
}
