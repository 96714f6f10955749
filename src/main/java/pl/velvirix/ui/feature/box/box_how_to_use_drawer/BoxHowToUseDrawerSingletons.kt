/*
 * Builds one fixed composable block, meant to run inside a Column, that lays out a sample product
 * card: a title, a star rating, an availability caption, and a row pairing a badge with a price.
 * All text comes from string resources and the rating is the constant 3.5, so the block takes no
 * parameters and holds no state. Start and end padding of 10dp on each element keeps them on one
 * shared left edge. Only the title adds top padding and only the row adds bottom padding, so the
 * block gets a 10dp margin on every side.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

internal object BoxHowToUseDrawerSingletons {

    /**
     * The ColumnScope receiver means this lambda can only be invoked inside a Column, which stacks
     * the children in the order written. The spacer calls add fixed 10dp and 4dp gaps between
     * them.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    top = 10.dp,

                    end = 10.dp
                ),
            text = stringResource(R.string.box_how_to_use_section_promotion_details_product_title_mock),
            style = XDThemeValues.typography.title,
            color = XDThemeValues.color.textPrimary,
        )
        XDStars(
            rating = 3.5,
            size = XDStars.Size.Size16,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp
                ),
        )
        spacer(10.dp)
        Text(
            modifier = Modifier
                .padding(
                    start = 10.dp
                ),
            text = stringResource(R.string.box_how_to_use_section_promotion_details_product_availability_time_mock),
            style = XDThemeValues.typography.caption,
            color = XDThemeValues.color.textPrimary
        )
        spacer(4.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 10.dp
                )
        ) {
            // The row's CenterVertically alignment makes the small badge and the title-styled
            // price text share one vertical centre line.
            InfoBadge(
                text = stringResource(R.string.box_how_to_use_section_promotion_details_product_promotion_price_mock),
                size = XDInfoBadge.Size.S,
                palette = XDInfoBadge.Palette.Info
            )
            spacer(4.dp)
            // This text has no padding of its own. Its offset comes from the row's 10dp start
            // padding plus the badge and the 4dp spacer.
            Text(
                text = stringResource(R.string.box_how_to_use_section_promotion_details_product_current_price_mock),
                style = XDThemeValues.typography.title,
                color = XDThemeValues.color.textPrimary,
            )
        }
    }

}
