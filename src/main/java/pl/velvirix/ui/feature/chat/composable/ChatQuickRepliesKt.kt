package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.genesys.cloud.messenger.transport.core.d_2
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDChips
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Chips wrap onto new rows when they do not fit, with rows 8dp apart. The background is applied
 * before the padding, so it also fills the 16dp border.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatQuickReplies(
    data: List<d_2>,
    onReplyClick: (d_2) -> Unit
) = FlowRow(
    modifier = Modifier
        .fillMaxWidth()
        .background(XDThemeValues.color.background())
        .padding(horizontal = 16.dp, vertical = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalArrangement = Arrangement.spacedBy(8.dp)
) {
    // An empty list still leaves a padded strip 32dp tall.
    data.forEach {
        XDChips(
            label = it.a(),
            size = XDChips.Size.L,
            onClick = { onReplyClick(it) },
        )
        // Gives the 8dp horizontal gap, since the row arrangement adds none. It follows every
        // chip, the last one included.
        Composables.spacer(8.dp)
    }
}

@MethodMarkerSecondary
@Composable
private fun ChatQuickRepliesPreview() = ChatQuickReplies(
    data = listOf(
        d_2("Zapytaj eksperta Apple", "", ""),
        d_2("Pytanie o produkt", "", ""),
        d_2("Status zamówienia", "", ""),
        d_2("Zwroty", "", ""),
        d_2("Reklamacje", "", ""),
        d_2("Płatności", "", "")
    ),
    onReplyClick = {}
)
