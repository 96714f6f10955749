/*
 * Draws the complaints and returns screen: a scaffold with a titled toolbar that has a back icon,
 * above a list with one Navigation row for each item in the UI state. The screen keeps no state of
 * its own. Back icon taps and row taps go straight to the callbacks passed in. The preview below
 * renders it with sample items and callbacks that do nothing.
 */
package pl.velvirix.feature.profile.complaints_and_returns

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.complaints_and_returns.composables.Navigation
import pl.velvirix.feature.profile.complaints_and_returns.composables.NavigationItem
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun ComplaintsAndReturnsScreen(
    uiState: ComplaintsAndReturnsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit
) {
    // The scaffold's paddingValues are applied first so the list starts below the toolbar. The
    // extra 16dp and 24dp padding comes before the clip, so the rounded corners fall inside the
    // margins. The 2dp gaps between rows show the background colour.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.complaints_and_returns_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(XDThemeValues.radius.regular)),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // With no key, rows are tracked by their position, so reordering the items recreates
            // their Compose state instead of moving it. A null contentType puts all rows in one
            // reuse group.
            items(
                count = uiState.navigationItems.size,
                key = null,
                contentType = { null }
            ) { index ->
                Navigation(uiState.navigationItems[index], onNavigationItemClick, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Renders the screen with one item each of the Complaints, Returns and ReportStatus types.
 */
@Composable
@MethodMarker
private fun ComplaintsAndReturnsScreenPreview() {
    ComplaintsAndReturnsScreen(
        uiState = ComplaintsAndReturnsUIState(
            listOf(
                NavigationItem(
                    type = NavigationItem.Type.Complaints,
                    websiteUrl = "complaintsWebsiteUrl"
                ),
                NavigationItem(
                    type = NavigationItem.Type.Returns,
                    websiteUrl = "returnsWebsiteUrl"
                ),
                NavigationItem(
                    type = NavigationItem.Type.ReportStatus,
                    websiteUrl = "reportStatusWebsiteUrl"
                )
            )
        ),
        onToolbarNavigationIconClick = {},
        onNavigationItemClick = {}
    )
}
