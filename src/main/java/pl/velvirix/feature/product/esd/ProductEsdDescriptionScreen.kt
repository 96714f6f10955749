/*
 * Draws the product ESD description screen as a full-size Scaffold with a titled toolbar, the
 * theme background and body content taken from ProductEsdDescriptionComposableSingletons.content.
 * The toolbar's exit icon calls onNavigateUp, and onResume goes to ComposableLifecycle.
 * ProductEsdDescriptionColumnItem lays out a single row with an icon beside a title and subtitle.
 */
package pl.velvirix.feature.product.esd

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

@Composable
internal fun ProductEsdDescriptionColumnItem(
    @DrawableRes iconId: Int,
    title: String,
    subtitle: String
) {
    // The row holds a 64dp icon, a 16dp gap, then the title stacked over the subtitle with 5dp
    // between them. Vertical centring lines the icon up with the middle of the two-line text
    // block.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(64.dp),
            painter = painterResource(id = iconId),
            contentDescription = title
        )
        spacer(16.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
            )
            spacer(5.dp)
            // The subtitle uses the same typography style as the title and differs only by normal
            // weight and the secondary text colour.
            Text(
                text = subtitle,
                color = XDThemeValues.color.textSecondary,
                fontWeight = FontWeight.Normal,
                style = XDThemeValues.typography.title
            )
        }
    }
}

@Composable
fun ProductEsdDescriptionScreen(onNavigateUp: () -> Unit, onResume: () -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(id = R.string.product_esd_description_title),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onNavigateUp),
            )
        },
        containerColor = XDThemeValues.color.background,
        content = ProductEsdDescriptionComposableSingletons.content,
    )
    // onResume is passed through unchanged, and the screen does nothing else with it.
    ComposableLifecycle(onResume = onResume)
}

@Composable
private fun ProductEsdDescriptionScreenPreview() {
    // Empty lambdas make the toolbar exit and the resume callback do nothing in the preview.
    ProductEsdDescriptionScreen(
        onNavigateUp = {},
        onResume = {}
    )
}
