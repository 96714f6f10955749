/*
 * Shows contact options as tile sections in a scrolling column under a top bar with back
 * navigation. The fragment renders the view model's UI state flow and passes tile clicks, back
 * clicks and resume to the view model. It reacts to a one-shot event in that state by starting the
 * chat activity. The screen status comes from a fixed flow rather than from the view model.
 */
package pl.velvirix.ui.feature.contact.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.design.AppPreview
import com.microsoft.clarity.design.iconResource
import com.microsoft.clarity.listitem.TileItem
import com.microsoft.clarity.screenstate.ScreenStatusState
import com.microsoft.clarity.theme.AppTheme
import com.microsoft.clarity.tile.TileSection
import com.microsoft.clarity.tile.TileSectionCard
import com.microsoft.clarity.topbar.AppTopBar
import com.microsoft.clarity.topbar.TopBarNavigation
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.feature.chat.ChatActivity

class ContactChatFragment : BaseComposeFragment() {
    private val viewModel: ContactChatViewModel by viewModel()

    override fun getToolbarState() = viewModel.toolbarState()

    /**
     * flowOf emits this single state once and then completes, so the screen status never changes.
     */
    override fun getScreenState() = flowOf(ScreenStatusState(false, false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content each time the view model emits a new ContactChatState.
        val state = viewModel.uiState().collectAsState()
        Content(state = state.value)
    }

    @Composable
    private fun Content(state: ContactChatState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBar(
                    stringResource(R.string.label_menu_contact),
                    navigation = TopBarNavigation.Back(onClick = { viewModel.onBackClick() })
                )
            },
            containerColor = AppTheme.colors.background
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Only TileSection items are drawn. Any other item type still becomes an empty
                // entry in the list.
                items(state.items) { item ->
                    if (item is TileSection) {
                        // The click lambda receives the tapped tile and passes it on to
                        // onTileClick.
                        TileSectionCard(Modifier.fillMaxWidth(), item) { viewModel.onTileClick(it) }
                    }
                }
            }
        }

        // One-shot event: act on it, then tell the view model it was handled.
        state.event?.let {
            // Only OpenChat has an action. LocalContext.current is read here because composition
            // locals can only be read during composition.
            when (it) {
                ContactChatViewModel.Event.OpenChat -> startActivity(ChatActivity.createIntent(LocalContext.current))
                else -> Unit
            }
            // This runs for every non-null event, including ignored ones. The event stays in the
            // state until the view model clears it, so without this call each recomposition would
            // handle it again.
            viewModel.onEventHandled()
        }
    }

    @AppPreview
    @Composable
    private fun ContentPreview() {
        // A preview state with one untitled section holding a single chat tile, and no pending
        // event.
        Content(
            ContactChatState(
                listOf(
                    TileSection(
                        null,
                        listOf(
                            TileItem(
                                text = deferrableStringOf(R.string.label_contact_chat_start),
                                icon = iconResource(R.drawable.ic_chat_bubble_24)
                            )
                        )
                    )
                ),
                null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Tells the view model every time the fragment returns to the foreground, after the base
        // class has finished its own resume work.
        viewModel.onResumed()
    }
}
