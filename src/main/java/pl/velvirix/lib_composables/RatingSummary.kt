package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues

/**
 * What a rating summary shows.
 */
sealed class RatingData {
    /**
     * The rating with its stars, the ratings and reviews texts, and an optional line under them.
     */
    data class Summary(
        val rating: Double,
        val ratingsCountText: String,
        val description: String?,
        val reviewsCountText: String,
    ) : RatingData()
}

/**
 * The rating as a number and stars, with the ratings and reviews counts beside it.
 */
@Composable
fun RatingSummary(
    data: RatingData,
    modifier: Modifier = Modifier,
) {
    when (data) {
        is RatingData.Summary -> Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = String.format(Locale.getDefault(), "%.1f", data.rating),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title,
                )
                XDSpacer(8.dp)
                XDStars(rating = data.rating, size = XDStars.Size.Size20)
                XDSpacer(8.dp)
                Text(
                    text = "${data.ratingsCountText} · ${data.reviewsCountText}",
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.bodySmall,
                )
            }
            data.description?.let {
                XDSpacer(4.dp)
                Text(text = it, color = XDThemeValues.color.textSecondary, style = XDThemeValues.typography.bodySmall)
            }
        }
    }
}
