/*
 * Builds the chat screen body inside the scaffold padding: a status line shown outside Idle, then
 * a divider, a loading bar and the message list, which fills the remaining height and has two
 * floating buttons in its bottom-end corner. All content reads from one ChatUIState, and the list,
 * both buttons and the end-of-scroll callback share one LazyListState. After the layout it adds
 * the snackbar, passes uiMessage to HandleMessage and runs a side effect whenever chatCommand
 * changes.
 */
package pl.velvirix.ui.feature.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import b1.u1_2
import kotlinx.coroutines.CoroutineScope
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_ui_common.extensions.OnScrollEnd
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.chat.screens.ScreenState

/**
 * Takes every callback and state object through the constructor, so invoke needs only the scaffold
 * padding; container sets the list alpha, and onRegularMessageSend is used only when a Collapse
 * command arrives.
 */
internal class ChatScreenScaffoldContent(
    private val onNavigate: u1_2,
    private val onSnackbar: () -> Unit,
    private val state: ChatUIState,
    private val listState: LazyListState,
    private val onScrollEnd: () -> Unit,
    private val context: Context,
    private val container: Animatable<Float, AnimationVector1D>,
    private val onItemClick: (Item?) -> Unit,
    private val scope: CoroutineScope,
    private val onStartConversation: () -> Unit,
    private val onRegularMessageSend: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // It is drawn first, so the Column added after it is layered on top in the same
            // top-start corner.
            AnimatedVisibility(
                visible = state.state != ScreenState.Idle,
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                RenderStatusText(
                    state,
                    context
                )
            }
            Column(modifier = Modifier.fillMaxSize()) {
                XDDivider()
                LoadingBar(state.isLoading)
                // weight(1f) gives this Box all the height left after the divider and loading bar.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    val backgroundColor = if (state.whiteBackground) {
                        XDThemeValues.colors.white
                    } else {
                        XDThemeValues.colors.background
                    }
                    // reverseLayout follows stackFromEnd, so when it is set, index 0 sits at the
                    // bottom of the list.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundColor)
                            .alpha(container.value),
                        state = listState,
                        contentPadding = PaddingValues(vertical = 12.dp),
                        reverseLayout = state.stackFromEnd
                    ) {
                        chatMessageItems(state, onItemClick)
                    }
                    val scrollIndex: Int
                    val items = state.items
                    // The target is the visual bottom: index 0 when the list is reversed or empty,
                    // otherwise the last index. For example, 5 items without stackFromEnd give 4,
                    // and with it give 0.
                    if (!items.isNotEmpty() || state.stackFromEnd) {
                        scrollIndex = 0
                    } else {
                        scrollIndex = state.items.lastIndex
                    }
                    // Both buttons share the bottom-end slot, and this one hides while the
                    // new-messages button shows, so at most one is visible.
                    this@Column.AnimatedVisibility(
                        visible = state.showScrollToBottomButton && !state.showShowNewMessagesButton,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp)
                    ) {
                        RenderScrollButton(
                            scope,
                            state,
                            listState,
                            scrollIndex
                        )
                    }
                    this@Column.AnimatedVisibility(
                        visible = state.showShowNewMessagesButton,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp)
                    ) {
                        RenderNewMessagesButton(
                            scope,
                            state,
                            listState,
                            scrollIndex
                        )
                    }
                }
            }
        }
        // onNavigate serves as the snackbar host state here and is passed again to HandleMessage.
        XDSnackbar(
            snackbarHostState = onNavigate,
            onDismiss = remember(onSnackbar) { { onSnackbar() } }
        )
        val uiMessage = state.uiMessage
        // The remembered lambda ignores its argument and only calls onSnackbar; keying on
        // onSnackbar keeps one lambda across recompositions.
        HandleMessage(
            uiMessage,
            onNavigate,
            remember(onSnackbar) { { _ -> onSnackbar() } }
        )
        // Restarts only when chatCommand changes value; null does nothing, and any other command
        // calls onStartConversation, with Collapse first passing onRegularMessageSend and false to
        // setSecondFlag.
        LaunchedEffect(state.chatCommand) {
            if (state.chatCommand != null) {
                if (state.chatCommand == ChatViewModel.PanelState.Collapse) {
                    setSecondFlag(
                        onRegularMessageSend,
                        false
                    )
                }
                onStartConversation()
            }
        }
        // Passes onScrollEnd to the OnScrollEnd extension on the same listState that the
        // LazyColumn uses.
        listState.OnScrollEnd(onScrollEnd = onScrollEnd)
    }
}
