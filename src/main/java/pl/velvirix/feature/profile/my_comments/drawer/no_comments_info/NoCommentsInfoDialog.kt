/*
 * Composable body for the no-comments info drawer: it places a header text, a 16 dp gap and a
 * description text in a full-width column inside DrawerContent. Both texts use the theme's body
 * style and primary text colour, and the only state it keeps is the scroll position.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@MethodMarker
@Composable
fun NoCommentsInfoDialog() {
    // The column scrolls vertically, so long localized text stays reachable in a short drawer. It
    // is padded 24 dp at each side and 32 dp at the bottom, with no top padding.
    DrawerContent(
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource(R.string.no_comments_info_header),
                    style = XDThemeValues.typography.body,
                    color = XDThemeValues.colors.textPrimary,
                )

                // The spacer separates the header from the description; both read their text from
                // string resources at composition.
                spacer(16.dp)

                Text(
                    text = stringResource(R.string.no_comments_info_description),
                    style = XDThemeValues.typography.body,
                    color = XDThemeValues.colors.textPrimary,
                )
            }
        },
    )
}
