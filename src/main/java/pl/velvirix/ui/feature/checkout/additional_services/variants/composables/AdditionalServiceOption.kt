/*
 * Draws one selectable row for an additional checkout service. The row shows a radio icon that
 * follows item.isSelected, the service name, an optional price, and an info button that appears
 * only when additionalInfo is set. A tap on the row passes the whole item to onClick, and the info
 * button passes it to onInfoClick. The caller therefore owns selection and redraws the row with a
 * new item. Name and price are DeferrableString values resolved against the current context at
 * composition.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.xdClickable

@Composable
public fun AdditionalServiceOption(
    item: AdditionalServiceOptionItem,
    onClick: (AdditionalServiceOptionItem) -> Unit,
    onInfoClick: (AdditionalServiceOptionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once here so that both the name and the price can be resolved into text.
    val context = LocalContext.current

    Row(
        modifier = modifier
            .background(XDThemeValues.color.background)
            .xdClickable(
                onClick = { onClick(item) },
            )
            .padding(
                start = 24.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row keeps no selection state of its own, so the icon changes only when the caller
        // passes an item with a different isSelected.
        val iconState = when (item.isSelected) {
            true -> XDRadioIcon.State.Selected
            false -> XDRadioIcon.State.Unselected
        }
        XDRadioIcon(
            state = iconState,
            size = XDRadioIcon.IconSize.S,
            label = stringResource(R.string.content_description_select_additional_service_radio),
        )

        HorizontalSpacer(8.dp)

        // Weight 1 lets the text fill the space between the radio and the info button. Without the
        // button, 12dp end padding keeps the text off the row edge; with it, the 8dp spacer
        // separates them instead.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = when (item.additionalInfo) {
                    null -> 12.dp
                    else -> 0.dp
                }),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.name.resolve(context),
                style = XDThemeValues.typography.m,
                color = XDThemeValues.color.textPrimary,
            )

            // When the price is null, the column shows only the name.
            if (item.price != null) {
                Text(
                    text = item.price.resolve(context),
                    style = XDThemeValues.typography.m,
                    color = XDThemeValues.color.textSecondary,
                )
            }
        }

        // The info button exists only for items with additionalInfo, and its click goes to
        // onInfoClick.
        if (item.additionalInfo != null) {
            HorizontalSpacer(8.dp)

            XDIconButton(
                onClick = { onInfoClick(item) },
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDIconButton.Size.XS,
                iconName = XDResources.Icon.InfoCircle20,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun AdditionalServiceOptionPreview() {
    AdditionalServiceOption(
        item = AdditionalServiceOptionItem(
            name = "Instalacja systemu operacyjnego".toDeferrableString(),
            price = "99,00 zł".toDeferrableString(),
            isSelected = false,
            additionalInfo = "additionalInfo",
            id = null,
        ),
        onClick = {},
        onInfoClick = {},
    )
}
