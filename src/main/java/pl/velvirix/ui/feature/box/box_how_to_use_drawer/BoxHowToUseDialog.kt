/*
 * Builds the content of a bottom-drawer style sheet that explains boxes to the user. It has a
 * title bar with a close button, then a horizontally scrolling strip of two fixed-size
 * illustration cards, then a list of two promotion types, each with a tinted icon. The only input
 * is the close callback, and the only state is the scroll positions that Compose remembers for the
 * vertical and horizontal scrollers. All text comes from string resources, and all colours and
 * type styles come from XDThemeValues. A private preview renders the sheet with a no-op callback.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * Stateless: the caller decides when the sheet is shown, and this function only reports a close
 * request by invoking close when the exit button is tapped.
 */
@Composable
fun BoxHowToUseDialog(
    close: () -> Unit
) {
    // One shape is shared by both cards' background and border, by the first card's clip and by
    // the inner Card, so all their rounded corners use the same radius.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    DrawerContent(
        containerColor = XDThemeValues.color.surface
    ) {
        // Vertical scrolling lets the whole sheet scroll when its content is taller than the
        // drawer. The nested horizontal scroller further down works on the other axis, so the two
        // do not conflict.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uneven padding (24dp start, 12dp end) keeps the title aligned with the 24dp text
            // inset below, while the icon button's own touch area sits closer to the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 12.dp, top = 6.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the button is measured, so a
                // long title wraps instead of pushing the close button off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.box_how_to_use_title),
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.title,
                    fontWeight = FontWeight.Bold
                )

                // close is passed straight through as onClick, with no extra logic.
                XDIconButton(
                    onClick = close,
                    iconName = XDResources.Icon.Exit24,
                    palette = XDThemeValues.palettes.neutral,
                    variant = XDIconButton.Variant.Invisible
                )
            }

            Spacer(12.dp)

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.box_how_to_use_section_promotion_details_title),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body,
                fontWeight = FontWeight.Bold
            )

            Spacer(12.dp)

            // Both cards are a fixed 277dp wide, so the content is 24 + 277 + 12 + 277 + 24 =
            // 614dp wide. Whenever the drawer is narrower than that, this row scrolls sideways to
            // reveal the second card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(state = rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The edge gaps are spacers inside the scrolled content, not padding on the Row.
                // Because of that, the cards scroll right to the screen edge but start aligned
                // with the 24dp text inset.
                Spacer(24.dp)

                // Modifier order matters here. Background and border are drawn at the full 277x278
                // size. Padding is applied only at the top, so the image can reach the sides and
                // bottom. clip comes after padding, so it rounds the inner 277x262 area, whose
                // bottom corners match the card's.
                Column(
                    modifier = Modifier
                        .size(width = 277.dp, height = 278.dp)
                        .background(color = XDThemeValues.color.surface, shape = shape)
                        .border(width = XDThemeValues.borderWidth.card, color = XDThemeValues.color.border, shape = shape)
                        .padding(top = 16.dp)
                        .clip(shape),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The text group carries its own horizontal padding because the parent card
                    // has none at the sides.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            text = stringResource(R.string.box_how_to_use_section_promotion_details_first_segment_title),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.body,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(10.dp)

                        Text(
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            text = stringResource(R.string.box_how_to_use_section_promotion_details_first_segment_description),
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.bodySmall
                        )

                        // This trailing spacer keeps at least 16dp between the text and the image
                        // when SpaceBetween has no spare height to distribute.
                        Spacer(16.dp)
                    }

                    // With no horizontal padding, the image spans the full card width, and the
                    // earlier clip rounds its bottom corners. A null contentDescription leaves the
                    // image out of accessibility descriptions.
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        painter = painterResource(pl.velvirix.R.drawable.illustration_boxes),
                        contentDescription = null
                    )
                }

                Spacer(12.dp)

                // Unlike the first card, this one uses uniform 16dp padding and no clip, so its
                // children stay inset on every side.
                Column(
                    modifier = Modifier
                        .size(width = 277.dp, height = 278.dp)
                        .background(color = XDThemeValues.color.surface, shape = shape)
                        .border(width = XDThemeValues.borderWidth.card, color = XDThemeValues.color.border, shape = shape)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.box_how_to_use_section_promotion_details_second_segment_title),
                        color = XDThemeValues.color.textPrimary,
                        style = XDThemeValues.typography.body,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(10.dp)

                    Text(
                        text = stringResource(R.string.box_how_to_use_section_promotion_details_second_segment_description),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.bodySmall
                    )

                    Spacer(16.dp)

                    // weight(1f) gives this box whatever height remains in the 278dp card after
                    // the texts and spacers are measured. If the description grows long enough to
                    // use that height, the box shrinks to zero.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // An empty Card draws only a shadowed blank surface as an illustration.
                        // Every CardColors slot is set to the surface colour, because the
                        // constructor requires all four and the card should look like plain
                        // surface.
                        Card(
                            modifier = Modifier.fillMaxSize(),
                            shape = shape,
                            colors = CardColors(
                                contentColor = XDThemeValues.color.surface,
                                containerColor = XDThemeValues.color.surface,
                                disabledContentColor = XDThemeValues.color.surface,
                                disabledContainerColor = XDThemeValues.color.surface
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = XDThemeValues.shadow.elevation)
                        ) {}

                        // Fades the card towards the bottom
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(XDThemeValues.color.surface, Color.Transparent)
                                    )
                                )
                        )
                    }
                }

                // The matching trailing spacer lets the last card scroll to 24dp from the right
                // edge, mirroring the leading spacer.
                Spacer(24.dp)
            }

            // This larger gap separates the horizontal card strip from the promotion-types
            // section.
            Spacer(26.dp)

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.box_how_to_use_section_promotion_types_title),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body,
                fontWeight = FontWeight.Bold
            )

            Spacer(12.dp)

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.box_how_to_use_section_promotion_types_description),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.body
            )

            Spacer(16.dp)

            // Each promotion row puts a fixed icon before a text column. The column is measured
            // after the icon and spacer, so it takes the remaining width, and its text wraps
            // within it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both rows use the same Unbox20 icon, and only the tint tells them apart. The
                // tint matches the colour of the row's title text.
                XDIcon(
                    icon = XDResources.Icon.Unbox20,
                    tint = XDThemeValues.color.unique
                )

                Spacer(8.dp)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title takes the promotion type's colour, while the description below
                    // uses the secondary text colour.
                    Text(
                        text = stringResource(R.string.box_how_to_use_promotion_type_unique_title),
                        color = XDThemeValues.color.unique,
                        style = XDThemeValues.typography.body
                    )

                    Text(
                        text = stringResource(R.string.box_how_to_use_promotion_type_unique_description),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.body
                    )
                }
            }

            Spacer(12.dp)

            // This row mirrors the previous one and swaps in the legendary colour for both the
            // icon tint and the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.Top
            ) {
                XDIcon(
                    icon = XDResources.Icon.Unbox20,
                    tint = XDThemeValues.color.legendary
                )

                Spacer(8.dp)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.box_how_to_use_promotion_type_legendary_title),
                        color = XDThemeValues.color.legendary,
                        style = XDThemeValues.typography.body
                    )

                    Text(
                        text = stringResource(R.string.box_how_to_use_promotion_type_legendary_description),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.body
                    )
                }
            }

            // The bottom spacer keeps the last row clear of the drawer edge when the sheet is
            // scrolled to its end.
            Spacer(24.dp)
        }
    }
}

@MethodMarker
@Composable
private fun BoxHowToUseDialogPreview() {
    // The preview passes a no-op close so the layout can render without a host that reacts to the
    // button.
    BoxHowToUseDialog(
        close = {}
    )
}
