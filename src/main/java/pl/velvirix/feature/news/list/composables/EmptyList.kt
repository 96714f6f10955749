/*
 * Shows one line of primary-coloured body text from the news_list_empty string resource when there
 * are no news items to list.
 */
package pl.velvirix.feature.news.list.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.news.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
@MethodMarker
fun EmptyList(
    modifier: Modifier = Modifier
) {
    // The Box takes its size only from the caller's modifier, and the text is centred within
    // whatever area that gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.news_list_empty),
            color = XDThemeValues.colors.textPrimary,
            style = XDThemeValues.typography.body1
        )
    }
}
