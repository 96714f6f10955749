/*
 * Renders one tappable news row from a NewsHeaderItem: a fixed-size photo on the left, then a
 * column with the publication time, the title and an optional summary. Tapping anywhere on the row
 * passes the same item it was drawn from back to onNewsHeaderClick. A private preview builds a
 * sample item to show the layout.
 */
package pl.velvirix.feature.news.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.feature.news.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.html.HtmlFormatter

@Composable
fun NewsHeader(
    item: NewsHeaderItem,
    onNewsHeaderClick: (newsHeaderItem: NewsHeaderItem) -> Unit
) {
    // The padding comes after the click modifier in the chain, so the padded margins remain part
    // of the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple({
                onNewsHeaderClick(item)
            })
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by the loading and failure placeholders
        val placeholder = painterResource(id = R.drawable.news_photo_placeholder)
        // The photo column is padded 16dp from the top and the text column only 8dp, so the text
        // block sits slightly higher than the photo.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // The same placeholder painter covers both loading and failure, so an empty or broken
            // URL still fills the 90dp square. previewPlaceholder is what IDE previews show
            // instead.
            GlideImage(
                imageModel = { item.getNewsPhotoUrlValue() },
                modifier = Modifier.size(width = 90.dp, height = 90.dp),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(placeholder)
                    +PlaceholderPlugin.Failure(placeholder)
                },
                previewPlaceholder = R.drawable.news_photo_placeholder
            )
        }
        spacer(16.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 8.dp)
        ) {
            // The publication time is a DeferrableString resolved with the current Context at
            // composition time, so it can come from a string resource, as the preview shows.
            Text(
                text = item.getNewsPublicationTimeValue().resolve(LocalContext.current),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.caption
            )
            spacer(4.dp)
            // The title is limited to two lines and the summary to three. Any longer text is cut
            // off with an ellipsis.
            Text(
                text = item.getNewsTitleValue(),
                color = XDThemeValues.colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = XDThemeValues.typography.subtitle
            )
            spacer(4.dp)
            // The summary is drawn only for non-null, non-empty text. The 4dp spacer above it
            // stays even when the summary is skipped.
            if (!item.getNewsHeaderValue().isNullOrEmpty())
                // orEmpty only satisfies the nullable type, since the earlier check on a function
                // call does not smart-cast. The formatter's result is flattened with toString into
                // a plain String.
                Text(
                    text = HtmlFormatter.toSpanned(item.getNewsHeaderValue().orEmpty()).toString(),
                    color = XDThemeValues.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = XDThemeValues.typography.caption
                )
        }
    }
}

/**
 * The sample item has an empty photo URL, so the preview relies on previewPlaceholder for the
 * image.
 */
@Composable
@MethodMarker
private fun NewsHeaderPreview() {
    NewsHeader(
        item = NewsHeaderItem(
            newsTitle = "Przedsprzeda\u017c Sony PlayStation 4 Pro 1 TB",
            newsPhotoUrl = "",
            newsHeader = "Najpot\u0119\u017cniejsza konsola na \u015bwiecie jest ju\u017c dost\u0119pna w przedsprzeda\u017cy.",
            newsPublicationTime = resource(R.string.news_preview_publication_time)
        ),
        onNewsHeaderClick = {}
    )
}
