/*
 * Renders one profile section as an optional bold header above a rounded card of rows. Each row is
 * chosen by the runtime type of its entry in sectionItem.items: account details, a navigation row
 * or a navigation switch. Taps on navigation rows and switches all go up through the single
 * onItemClick callback, so the caller must check the type of the value it gets. A preview composes
 * a sample section.
 */
package pl.velvirix.feature.profile.core.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.profile_details.composables.AccountDetails
import pl.velvirix.feature.profile.profile_details.composables.AccountDetailsItem
import pl.velvirix.lib_composables.NavigationSwitch
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.resourceSource
import pl.velvirix.ui.spacer

/**
 * onItemClick takes Any because it receives whatever the tapped row reports; account details rows
 * never call it.
 */
@Composable
fun ProfileSection(
    modifier: Modifier = Modifier,
    sectionItem: ProfileSectionItem,
    onItemClick: (Any) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When title is null, neither the header text nor its 12dp spacer is drawn; the text is
        // resolved against the current Context.
        sectionItem.title?.run {
            Text(
                text = this.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                color = XDThemeValues.color.secondaryText,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
            )
            spacer(12.dp)
        }
        // Clipping the whole column rounds only the outer corners of the first and last rows, so
        // the rows read as one card with 2dp gaps between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(XDThemeValues.radius.regular)),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // An entry matching none of the three types below is skipped and draws nothing.
            sectionItem.items.forEach { item ->
                when (item) {
                    is AccountDetailsItem ->
                        AccountDetails(item = item)

                    is NavigationItem -> {
                        // Forwards the value Navigation hands to its callback, not the item
                        // itself; here only these rows are given the itemBackground fill.
                        Navigation(
                            item = item,
                            onClick = { onItemClick(it) },
                            modifier = Modifier.background(
                                XDThemeValues.color.itemBackground,
                            ),
                        )
                    }

                    is NavigationSwitchItem -> {
                        // Ignores any callback argument and reports the switch item itself.
                        NavigationSwitch(
                            item = item,
                            onClick = { onItemClick(item) },
                        )
                    }
                }
            }
        }
    }
}

@MethodMarker
@Composable
private fun ProfileSectionPreview() {
    ProfileSection(
        sectionItem = ProfileSectionItem(
            title = "Sekcja".toDeferrableString(),
            items = listOf(
                NavigationItem(
                    text = "Zamówienia".toDeferrableString(),
                    imageResource = XDResources.Icon.Orders24.drawableRes.resourceSource(),
                ),
                NavigationSwitchItem(
                    text = "Powiadomienia".toDeferrableString(),
                ),
            ),
        ),
        onItemClick = {},
    )
}
