/*
 * Renders the checkout summary's recipient type section. It shows a section header whose action
 * clicks go back to the caller, then a rounded surface row with an icon and a label. Both the icon
 * and the label are chosen from the item's recipient type. A private preview calls it with an
 * empty click handler.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
public fun RecipientTypeSection(item: RecipientTypeSectionItem, onSectionHeaderActionClick: Function1<SectionHeaderItem, Unit>, modifier: Modifier = Modifier) {
    // Read once so that the icon tint and the label color always match.
    val color = XDThemeValues.color.contentPrimary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header action clicks are passed straight to onSectionHeaderActionClick along with the
        // header item.
        SectionHeader(
            item = item.sectionHeaderItem,
            modifier = Modifier.fillMaxWidth(),
            onActionClick = onSectionHeaderActionClick
        )
        spacer(16.dp)
        // Modifier order matters here: background comes before padding, so the rounded surface
        // also covers the 16dp/14dp inner padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.surface, shape = RoundedCornerShape(XDThemeValues.radius.medium))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            XDIcon(
                icon = when (item.recipientType) {
                    RecipientType.PrivateConsumer -> XDResources.Icon.Profile24
                    RecipientType.Company -> XDResources.Icon.Case24
                },
                tint = color
            )
            // weight(1f) makes the label take the rest of the row width after the icon and the 8dp
            // gap.
            Text(
                text = stringResource(
                    id = when (item.recipientType) {
                        RecipientType.PrivateConsumer -> R.string.recipient_type_chooser_private_consumer
                        RecipientType.Company -> R.string.recipient_type_chooser_company
                    }
                ),
                color = color,
                style = XDThemeValues.typography.bodyStyle,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
@MethodMarker
private fun RecipientTypeSectionPreview(item: RecipientTypeSectionItem) {
    // The empty lambda means header action clicks do nothing in the preview.
    RecipientTypeSection(item, { })
}
