/*
 * Shows the confirmation screen that follows account deletion. It is a scrollable empty-state
 * block with a title, a message and a button, placed under a titled toolbar. Every user action
 * leaves the screen through the three callbacks: the button calls onBackToHomeClick, system back
 * calls onBackPressed, and resume is reported via onResume. The only state the screen keeps itself
 * is the scroll position.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.topFadingEdgeForScrollState

@Composable
fun AccountDeletedScreen(
    onBackPressed: () -> Unit,
    onBackToHomeClick: () -> Unit,
    onResume: () -> Unit
) {
    // Takes over system back so the default back action does not run. The caller decides what back
    // means; here it pops to the root instead of returning to the deletion flow.
    BackHandler {
        onBackPressed()
    }

    // One scroll state drives both verticalScroll and the top fading edge, so the fade follows the
    // real scroll offset.
    val scroll = rememberScrollState()

    // Inside the content Column, the Scaffold padding comes after verticalScroll. That makes it
    // pad the scrolled content rather than the viewport, so the padding scrolls along with the
    // empty-state block.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scroll)
                    .topFadingEdgeForScrollState(scroll)
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title, message and button label resolve through the resource() extension.
                // The button's click goes straight to onBackToHomeClick.
                XDEmpty(
                    item = XDEmptyItem(
                        topImageType = EmptyImageType.DELETE_ACCOUNT,
                        title = R.string.capri_delete_account_account_deleted_empty_title.resource(),
                        subtitle = R.string.capri_delete_account_account_deleted_empty_content.resource(),
                        buttonText = R.string.capri_delete_account_account_deleted_empty_back_button.resource(),
                        buttonRightDecoration = XDResources.Icon.ArrowRight24
                    ),
                    onClick = onBackToHomeClick
                )
            }
        },
        containerColor = XDThemeValues.color.background,
        topBar = {
            TitledToolbarDefault(title = stringResource(id = R.string.capri_delete_account_account_deleted_title))
        }
    )

    // Hands onResume to ComposableLifecycle. This sits outside the Scaffold, so it is tied to the
    // screen as a whole rather than to its content.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Renders the screen with no-op callbacks, so it can be shown without a view model or navigation.
 */
@MethodMarker
@Composable
private fun AccountDeletedScreenPreview() {
    AccountDeletedScreen(
        onBackPressed = {},
        onBackToHomeClick = {},
        onResume = {}
    )
}
