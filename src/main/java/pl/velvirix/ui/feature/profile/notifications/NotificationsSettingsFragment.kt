/*
 * Shows a notification settings screen in Compose, reading state from a Koin-provided view model
 * and sending back, save, switch and message events back to it. `FragmentContent` collects
 * `viewModel.state` and hands each value to `Content`. `Content` builds a scaffold with a title
 * bar, a save button at the bottom and a list of grouped switch rows. The pending message is shown
 * through a snackbar host and `MessageSnackbarEffect`, and both paths report it as shown via
 * `onMessageShown`.
 */
package pl.velvirix.ui.feature.profile.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbarHost
import com.microsoft.clarity.v20.a

class NotificationsSettingsFragment : BaseComposeFragment() {

    /**
     * Koin creates the view model lazily on first access, so any getter below that reads it
     * creates it then.
     */
    private val viewModel: NotificationSettingsViewModel by viewModel()

    /**
     * This is a getter, not a stored value, so each read delegates to `viewModel.uiState` again.
     */
    override val uiState get() = viewModel.uiState

    /**
     * Because this is a getter, every read builds a new single-value flow rather than reusing one.
     */
    override val initialState get() = flowOf(a(false, false))

    override fun onResume() {
        super.onResume()
        // This runs after `super.onResume()` each time the fragment comes back to the foreground,
        // not only on first display.
        mainViewModel.onScreenResumed()
    }

    @Composable
    override fun FragmentContent() {
        // Each new emission from `state` triggers recomposition, and `Content` receives the latest
        // value.
        val state by viewModel.state.collectAsState()
        Content(state)
    }

    /**
     * Fixed sample state: a group with a null header holding one checked row, and a titled group
     * of four rows. The message is null and saving is disabled.
     */
    @com.microsoft.clarity.a70.n
    @Composable
    private fun ContentPreview() {
        Content(NotificationsState(
            listOf(
                com.microsoft.clarity.te0.g(
                    null,
                    listOf(
                        com.microsoft.clarity.c70.g(
                            title = DeferrableStrings.fromResource(R.string.notifications_settings_all),
                            isChecked = true
                        )
                    )
                ),
                com.microsoft.clarity.te0.g(
                    DeferrableStrings.fromResource(R.string.notifications_settings_categories_title),
                    listOf(
                        com.microsoft.clarity.c70.g(
                            title = DeferrableStrings.fromResource(R.string.notifications_settings_category_promotions),
                            isChecked = false
                        ),
                        com.microsoft.clarity.c70.g(
                            title = DeferrableStrings.fromResource(R.string.notifications_settings_category_hotshot),
                            isChecked = true
                        ),
                        com.microsoft.clarity.c70.g(
                            title = DeferrableStrings.fromResource(R.string.notifications_settings_category_orders),
                            isChecked = false
                        ),
                        com.microsoft.clarity.c70.g(
                            title = DeferrableStrings.fromResource(R.string.notifications_settings_category_unbox),
                            isChecked = true
                        )
                    )
                )
            ),
            null,
            false
        ))
    }

    @Composable
    private fun Content(state: NotificationsState) {
        // `remember` keeps one host across recompositions, so a snackbar already on screen is not
        // lost when state changes.
        val snackbarHostState = remember { SnackbarHostState() }

        // The save button's `enabled` flag follows `state.isSaveEnabled`, so the screen itself
        // never decides when saving is allowed.
        Scaffold(
            Modifier.fillMaxSize(),
            topBar = {
                com.microsoft.clarity.y20.c(
                    stringResource(R.string.title_account_notifications),
                    navigation = com.microsoft.clarity.y20.h0.a(onClick = { viewModel.onBackClicked() })
                )
            },
            bottomBar = {
                com.microsoft.clarity.y20.a(
                    stringResource(R.string.button_save_text),
                    { viewModel.onSaveClicked() },
                    Modifier.fillMaxWidth(),
                    enabled = state.isSaveEnabled,
                    style = com.microsoft.clarity.z60.j0.c.j,
                    size = XDButton.Size.L
                )
            },
            containerColor = com.microsoft.clarity.z60.j0.b.E
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Entries that are not `com.microsoft.clarity.te0.g` produce no content.
                items(state.items) { item ->
                    if (item is com.microsoft.clarity.te0.g) {
                        // The row hands each switch change to the view model, which receives the
                        // value passed by the lambda.
                        com.microsoft.clarity.te0.a(Modifier.fillMaxWidth(), item, { viewModel.onSwitchChanged(it) })
                    }
                }
            }

            // Dismissing clears the message in the view model first, then hides the snackbar
            // currently on screen.
            XDSnackbarHost(
                hostState = snackbarHostState,
                onDismiss = {
                    // Clear the pending message and hide the snackbar that is currently shown
                    viewModel.onMessageShown()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )

            // The trailing lambda reports the message as shown, so the view model can clear it
            // from state.
            MessageSnackbarEffect(state.message, snackbarHostState) {
                viewModel.onMessageShown()
            }
        }
    }
}
