/*
 * Draws one consent row from an immutable ExpandableConsentItem: a checkbox, the consent text with
 * clickable links, an optional info button, an optional expand/collapse button with a description,
 * and an optional error caption. The composable keeps no state of its own. Taps on the row, the
 * checkbox and the consent text all pass the same item to onClick, and the toggle button passes it
 * to onExpandClick. The caller must supply a new item with changed isChecked or expanded before
 * anything on screen changes. Texts are resolved with the current Context on each composition.
 */
package pl.velvirix.lib_ui_common.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.link.HTMLClickableLinkText
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDCheckboxButtonIcon
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

/**
 * Expandable consent variant.
 *
 * @param item consent variant item.
 * @param onClick callback on variant click.
 * @param onExpandClick callback on expand button click.
 * @param onRegulationClick callback on regulation button click.
 * @param onLinkClick callback on link button click.
 * @param modifier Modifier to be applied to the layout.
 */
@Composable
fun ExpandableConsent(
    item: ExpandableConsentItem,
    onClick: (ExpandableConsentItem) -> Unit,
    onExpandClick: (ExpandableConsentItem) -> Unit,
    onRegulationClick: () -> Unit,
    onLinkClick: (link: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed to resolve the item's DeferrableString texts into plain strings below.
    val context = LocalContext.current
    // The optional test tag is added before the ripple click, so the tagged node is the whole
    // clickable row.
    Row(
        modifier = modifier.then(
            if (item.testTag != null) {
                Modifier.testTag(item.testTag)
            } else {
                Modifier
            }
        ).clickableWithRipple(onClick = { onClick(item) })
    ) {
        XDCheckboxButtonIcon(
            onClick = { onClick(item) },
            state = if (item.isChecked) {
                XDCheckboxIcon.State.Selected
            } else {
                XDCheckboxIcon.State.Unselected
            }
        )
        Column {
            // Centres the first text row against the checkbox
            val firstRowPaddingTop =
                ((XDCheckboxButtonIcon.Size.M.height - XDIconButton.Size.XS.height) / 2).dp
            // The minimum height keeps the first row as tall as an XS icon button even when no
            // info button is shown, which keeps the text aligned with the centring padding.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = firstRowPaddingTop)
                    .defaultMinSize(minHeight = XDIconButton.Size.XS.height.dp)
            ) {
                // The text is resolved once and used both for display and for the regulations
                // check.
                val consentText = item.consentText.resolve(context)
                HTMLClickableLinkText(
                    text = consentText,
                    onLinkClick = onLinkClick,
                    onClick = { onClick(item) },
                    modifier = Modifier.weight(weight = 1F),
                )
                // The info button is shown only when the consent text mentions the regulations
                if (consentText.contains(stringResource(id = R.string.expandable_consent_regulations))) {
                    XDIconButton(
                        variant = XDIconButton.Variant.Invisible,
                        size = XDIconButton.Size.XS,
                        iconName = XDResources.Icon.InfoCircle16,
                        onClick = { onRegulationClick() },
                    )
                }
            }

            // This is null when the item has no description.
            val descriptionText = item.descriptionText?.resolve(context)
            // An empty resolved description counts as missing, which hides both the toggle button
            // and the description.
            val descriptionButtonVisible = !descriptionText.isNullOrEmpty()

            if (descriptionButtonVisible) {
                XDButton(
                    onClick = { onExpandClick(item) },
                    icon = if (item.expanded) XDResources.Icon.ArrowUp20 else XDResources.Icon.ArrowDown20,
                    iconPosition = XDButton.IconPosition.Right,
                    text = stringResource(
                        id = if (item.expanded) R.string.expandable_consent_collapse else R.string.expandable_consent_expand
                    ),
                    variant = XDButton.Variant.Invisible,
                    size = XDButton.Size.XS,
                )
            }

            // expanded has no effect on its own; without a non-empty description nothing extra is
            // drawn.
            if (descriptionButtonVisible && item.expanded) {
                VerticalSpacer(4.dp)
                HTMLClickableLinkText(
                    text = descriptionText!!,
                    onLinkClick = onLinkClick,
                    style = XDThemeValues.typography.body,
                )
            }

            // The error is shown from showError alone, independent of isChecked.
            if (item.showError) {
                VerticalSpacer(4.dp)
                Text(
                    text = stringResource(id = R.string.expandable_consent_error),
                    color = XDThemeValues.color.error,
                    style = XDThemeValues.typography.caption,
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun ExpandableConsentPreview(
    @PreviewParameter(ConsentItemsProvider::class) item: ExpandableConsentItem
) {
    // The callbacks do nothing, so the preview shows each item's state as fixed.
    ExpandableConsent(
        item = item,
        onClick = {},
        onExpandClick = {},
        onRegulationClick = {},
        onLinkClick = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

private class ConsentItemsProvider : PreviewParameterProvider<ExpandableConsentItem> {
    /**
     * The first item is an unchecked consent with only its main text. The second is checked and
     * expanded, with a description and the error shown.
     */
    override val values: Sequence<ExpandableConsentItem> = sequenceOf(
        ExpandableConsentItem(
            consentText = "ExpandableConsent".toDeferrableString(),
            isChecked = false,
        ),
        ExpandableConsentItem(
            consentText = "ExpandableConsent regulamin".toDeferrableString(),
            isChecked = true,
            descriptionText = "ExpandableConsent description text.".toDeferrableString(),
            expanded = true,
            showError = true,
        ),
    )
}
