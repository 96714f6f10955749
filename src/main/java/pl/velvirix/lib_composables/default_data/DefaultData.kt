/*
 * Renders one DefaultDataItem as a rounded card, with an error row beneath it when the item
 * carries an error message. The card shows an optional bold name, the description lines and a
 * radio indicator for clickable items. Below those come optional additional info and a row with up
 * to two buttons. Every interaction calls back to the caller with the same item, so selection,
 * removal and error state come from the item the caller passes in and are never changed here. A
 * preview renders one sample item.
 */
package pl.velvirix.lib_composables.default_data

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * The outer column stacks the card and the optional error row 4.dp apart, so the error text sits
 * outside the card's border and padding.
 */
@Composable
fun DefaultData(
    item: DefaultDataItem,
    onClick: (DefaultDataItem) -> Unit,
    onAdditionalInfoActionClick: (DefaultDataItem) -> Unit,
    onActionClick: (DefaultDataItem) -> Unit,
    onRemoveClick: (DefaultDataItem) -> Unit,
    modifier: Modifier = Modifier,
) {

    val shape = RoundedCornerShape(XDThemeValues.radius.container)
    val mainTextColor = XDThemeValues.color.primary
    val secondaryTextColor = XDThemeValues.color.error
    val secondaryTextStyle = XDThemeValues.typography.bodyMedium

    val backgroundColor = XDThemeValues.color.surface

    val strokeWidth = XDThemeValues.borderWidth.regular

    Column(
        modifier.fillMaxWidth(),
        Arrangement.spacedBy(4.dp),
        Alignment.Start
    ) {
        // Modifier order matters here. Background and border use the same shape. The clip comes
        // before the ripple so the ripple stays inside the rounded corners. Padding comes last, so
        // the padded area is part of the click target.
        Column(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape)
                .let {
                    // A border appears when the item is selected or has an error, and the error
                    // colour wins. For example, a selected item with a non-null errorMessage gets
                    // an error-coloured border, not the primary one.
                    if (item.selected || item.errorMessage != null) {
                        it.border(
                            strokeWidth,
                            if (item.errorMessage != null) secondaryTextColor else mainTextColor,
                            shape
                        )
                    } else {
                        it
                    }
                }
                .clip(shape)
                .let {
                    // Only clickable items get the ripple and onClick. The radio icon below uses
                    // the same flag, so on a non-clickable item, selected shows only through the
                    // border.
                    if (item.clickable) {
                        it.clickableWithRipple({ onClick(item) })
                    } else {
                        it
                    }
                }
                .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.spacedBy(8.dp),
                Alignment.CenterVertically
            ) {
                // weight(1F) gives the text column all the width left after the radio icon and the
                // 8.dp gap, so long text wraps instead of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name renders no title at all.
                    item.name?.let {
                        Text(
                            it,
                            Modifier.padding(start = 8.dp, bottom = 4.dp),
                            mainTextColor,
                            fontWeight = FontWeight.Bold,
                            style = secondaryTextStyle
                        )
                    }
                    // Each line is preceded by a 4.dp spacer, so even the first line sits 4.dp
                    // below the title. An empty list adds nothing.
                    item.descriptionLines.forEach {
                        VerticalSpacer(4.dp)
                        Text(it, Modifier.padding(start = 8.dp), mainTextColor, style = secondaryTextStyle)
                    }
                }

                if (item.clickable) {
                    XDRadioIcon(
                        if (item.selected) {
                            XDRadioIcon.State.Selected
                        } else {
                            XDRadioIcon.State.Unselected
                        }
                    )
                }
            }

            // Computed once so the additional-info bottom padding and the button row's visibility
            // always agree.
            val hasActionButtons = item.actionButton != null || item.showRemoveButton

            item.additionalInfo?.let {
                VerticalSpacer(12.dp)
                // The extra 4.dp bottom padding is added only when a button row follows.
                // Otherwise, the card's own 16.dp bottom padding ends the content.
                AdditionalInfo(it, { onAdditionalInfoActionClick(item) }, Modifier.padding(start = 8.dp, bottom = if (hasActionButtons) 4.dp else 0.dp))
            }

            if (hasActionButtons) {
                VerticalSpacer(12.dp)

                Row(
                    Modifier,
                    Arrangement.spacedBy(8.dp),
                    Alignment.CenterVertically
                ) {
                    // The when over ActionButton has no else branch, so each value needs its own
                    // label here. The pencil icon is passed for every variant, but the position is
                    // Left only for Edit and None for the rest.
                    item.actionButton?.let { actionButton ->
                        XDButton(
                            text = stringResource(when (actionButton) {
                                DefaultDataItem.ActionButton.Details -> R.string.Labels_Details
                                DefaultDataItem.ActionButton.Fill -> R.string.Labels_Fill
                                DefaultDataItem.ActionButton.Edit -> R.string.Labels_Edit
                            }),
                            onClick = { onActionClick(item) },
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.primary,
                            size = XDButton.Size.XS,
                            iconPosition = if(item.actionButton == DefaultDataItem.ActionButton.Edit) {
                                XDButton.IconPosition.Left
                            } else XDButton.IconPosition.None,
                            icon = XDResources.Icon.Pencil20,
                            isDisabled = item.areButtonsDisabled,
                        )
                    }
                    // The remove button shares areButtonsDisabled with the action button, so both
                    // are enabled or disabled together.
                    if (item.showRemoveButton) {
                        XDButton(
                            stringResource(R.string.Labels_Remove),
                            { onRemoveClick(item) },
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.primary,
                            size = XDButton.Size.XS,
                            iconPosition = XDButton.IconPosition.Left,
                            icon = XDResources.Icon.Bin20,
                            isDisabled = item.areButtonsDisabled,
                        )
                    }
                }
            }
        }

        // The message shows with a cross icon in the error colour, the same colour used for the
        // card's border in this case.
        item.errorMessage?.let {
            Row(
                Modifier,
                Arrangement.spacedBy(4.dp),
                Alignment.CenterVertically
            ) {
                XDIcon(
                    icon = XDResources.Icon.CrossCircle20,
                    tint = secondaryTextColor
                )
                Text(it, color = secondaryTextColor, style = XDThemeValues.typography.bodySmall)
            }
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun DefaultDataPreview() {
    // The arguments are positional, so their order must match the DefaultDataItem constructor.
    DefaultData(
        item = DefaultDataItem(
            "name",
            listOf("description", "line", "something else"),
            true,
            true,
            DefaultDataItem.AdditionalInfo(DefaultDataItem.AdditionalInfo.Type.MissingDetails, true),
            DefaultDataItem.ActionButton.Edit,
            true,
            null,
            false
        ),
        onClick = {},
        onAdditionalInfoActionClick = {},
        onActionClick = {},
        onRemoveClick = {}
    )
}
