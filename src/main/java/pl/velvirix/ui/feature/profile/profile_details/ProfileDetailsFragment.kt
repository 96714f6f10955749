/*
 * Shows the profile details screen as a Compose fragment backed by a Koin-provided view model.
 * Screen collects the view model's uiState and draws its items as group sections and a header
 * inside a scaffold with a back-arrow top bar. Clicks, back navigation and snackbar actions are
 * all passed to the view model. Result listeners, registered once the view exists, turn results
 * from other screens into messages that come back through the state as snackbars. A preview
 * renders the same layout from a fixed sample state.
 */
package pl.velvirix.ui.feature.profile.profile_details

import android.os.Bundle
import android.view.View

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

import com.microsoft.clarity.button.Button
import com.microsoft.clarity.designsystem.ThemePreview
import com.microsoft.clarity.designsystem.drawableIcon
import com.microsoft.clarity.group.Group
import com.microsoft.clarity.group.GroupSection
import com.microsoft.clarity.header.Header
import com.microsoft.clarity.header.HeaderSection
import com.microsoft.clarity.header.UserData
import com.microsoft.clarity.screen.ScreenOptions
import com.microsoft.clarity.theme.AppTheme
import com.microsoft.clarity.topbar.TopBar
import com.microsoft.clarity.topbar.TopBarNavigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.stringRes
import pl.velvirix.ui.AppSnackbarHost

class ProfileDetailsFragment : BaseComposeFragment() {

    /**
     * Resolved lazily by Koin on first access, so the fragment and its result listeners share one
     * instance.
     */
    private val viewModel: ProfileDetailsViewModel by viewModel()

    private fun registerResultListeners() {
        // The Boolean carried by this result is ignored, so any delivery under this key, true or
        // false, shows the success message.
        registerListener("consentsUpdated") { _: Boolean ->
            viewModel.showUpdateSuccess()
        }

        // The received String is passed through unchanged as the message to show.
        registerListener("consentsUpdatedWithWaiting") { message: String ->
            viewModel.showMessage(message)
        }
    }

    override fun viewModelEvents() = viewModel.events()

    /**
     * A single-value flow, so these options never change while the fragment lives.
     */
    override fun screenOptions(): Flow<ScreenOptions> = flowOf(ScreenOptions(false, false))

    @Composable
    override fun Screen() {
        // Each new uiState emission recomposes the screen with the latest items and message.
        val uiState by viewModel.uiState.collectAsState()
        renderContent(uiState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, so onBackPressed is called each time
        // this screen comes back into view.
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, so it runs again whenever the view is recreated.
        registerResultListeners()
    }

    @Composable
    private fun renderContent(uiState: ProfileDetailsState) {

        // remember keeps one host across recompositions, so a snackbar already on screen is not
        // lost when state changes.
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(
                    stringResource(R.string.profile_details_tile),
                    Modifier.fillMaxWidth(),
                    navigation = TopBarNavigation.Back(onClick = { viewModel.onNavigateUp() }),
                )
            },
            containerColor = AppTheme.colors.backgroundStrong,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Items are chosen by runtime type. A Group gets a clickable section, a Header
                // gets two action callbacks, and any other item draws nothing.
                items(uiState.items) { item ->
                    when (item) {
                        is Group -> GroupSection(Modifier.fillMaxWidth(), item) { viewModel.onItemClick(it) }
                        is Header -> HeaderSection(
                            { viewModel.onHeaderPrimaryAction() },
                            { viewModel.onHeaderSecondaryAction() },
                        )
                        else -> Unit
                    }
                }
            }
        }
        // The host sits outside the Scaffold rather than in its snackbarHost slot. Its action
        // clears the message in the view model before dismissing the visible snackbar.
        AppSnackbarHost(
            snackbarHostState = snackbarHostState,
            onActionClick = {
                viewModel.clearMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        // Gets the current, possibly null, message and clears it in the view model through the
        // callback.
        HandleSnackbarMessage(uiState.message, snackbarHostState) {
            viewModel.clearMessage()
        }
    }

    @ThemePreview
    @Composable
    private fun renderPreview() {
        // Sample data: two groups, the first with user data and two buttons, the second with three
        // icon buttons, then a header.
        val contentItems = listOf(
            Group(
                title = stringRes(R.string.label_profile_details_section_account_details),
                buttons = listOf(
                    UserData(
                        firstName = "Anna",
                        lastName = "Kowalska",
                        email = "user@mail.example",
                        msisdn = "555 010 200",
                    ),
                    Button(
                        text = stringRes(R.string.label_profile_details_change_data),
                    ),
                    Button(
                        text = stringRes(R.string.label_profile_details_change_email),
                    ),
                ),
            ),
            Group(
                title = stringRes(R.string.label_profile_details_section_settings),
                buttons = listOf(
                    Button(
                        text = stringRes(R.string.label_profile_details_change_password),
                        iconRes = drawableIcon(R.drawable.ic_lock_24),
                    ),
                    Button(
                        text = stringRes(R.string.label_profile_details_app_settings),
                        iconRes = drawableIcon(R.drawable.ic_settings_24),
                    ),
                    Button(
                        text = stringRes(R.string.label_profile_details_consents),
                        iconRes = drawableIcon(R.drawable.ic_discount_24),
                    ),
                ),
            ),
            Header(),
        )
        // A null message means the preview shows no snackbar. The view model callbacks run only on
        // clicks.
        renderContent(ProfileDetailsState(contentItems, null))
    }
}
