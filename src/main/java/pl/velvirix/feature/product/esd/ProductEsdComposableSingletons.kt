/*
 * Holds the ESD description screen's composable lambdas as properties of a singleton object, so
 * each lambda is created once and reused. scaffoldComposable takes the scaffold's inner padding
 * and stacks a bold header, a divider and two list items whose contents are titleComposable and
 * subtitleComposable.
 */
package pl.velvirix.feature.product.esd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.LiElement
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues

object ProductEsdComposableSingletons {

    /**
     * Shows the first-point string as normal-weight body text; subtitleComposable differs only in
     * showing the second point.
     */
    val titleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email_delivery_description_first_point),
            color = XDThemeValues.colors.bodyText,
            fontWeight = FontWeight.Normal,
            style = XDThemeValues.typography.body,
        )
    }

    val subtitleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email_delivery_description_second_point),
            color = XDThemeValues.colors.bodyText,
            fontWeight = FontWeight.Normal,
            style = XDThemeValues.typography.body,
        )
    }

    /**
     * verticalScroll comes before padding, so innerPadding is applied inside the scrolled content
     * and scrolls with it.
     */
    val scaffoldComposable: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
        ) {
            // The background is applied before the padding, so it also fills the padding. Text has
            // no width modifier, so the fill spans only the text and its 16 dp sides.
            Text(
                text = stringResource(R.string.email_delivery_description_header),
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body,
                modifier = Modifier
                    .background(XDThemeValues.colors.backgroundSecondary)
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 10.dp),
            )
            XDDivider()
            // Both items get the same 16 dp start, end and top inset, so each point sits 16 dp
            // below what precedes it.
            LiElement(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                liContent = titleComposable,
            )
            LiElement(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                liContent = subtitleComposable,
            )
        }
    }
}
