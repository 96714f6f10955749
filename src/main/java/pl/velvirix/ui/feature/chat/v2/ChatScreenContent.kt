/*
 * Builds the chat screen from a ChatUIState snapshot and callbacks supplied by the caller. content
 * lays a status banner under a column of divider, loading bar and message list, puts the scroll
 * and new-messages buttons in the list's bottom-right corner, and can add a chat picker on top. It
 * then wires one SnackbarHostState to both the snackbar and message handling, collapses the panel
 * when a chat command arrives, and attaches endless scrolling to the same LazyListState.
 */
package pl.velvirix.ui.feature.chat.v2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.ui.feature.chat.composable.ChatVariant
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.composable.ChatPicker
import pl.velvirix.ui.feature.chat.screens.ScreenState

/**
 * Keeps no state of its own; the given listState is shared by the list, both buttons and the
 * endless-scroll listener, so they all act on one scroll position.
 */
internal class ChatScreenContent(
    private val releasableSource: SnackbarHostState,
    private val onDismiss: () -> Unit,
    private val uiState: ChatUIState,
    private val listState: LazyListState,
    private val onLoadMore: () -> Unit,
    private val onChatPicked: (ChatVariant) -> Unit,
    private val context: Context,
    private val alpha: Animatable<Float, *>,
    private val onScrollChanged: (Any) -> Unit,
    private val scope: CoroutineScope,
    private val onPanelCollapsed: () -> Unit,
) {
    @Composable
    fun content(paddings: PaddingValues) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddings),
        ) {
            // Shown for every screen state except Empty; it is composed before the Column, so the
            // Column draws over it.
            AnimatedVisibility(
                visible = uiState.state != ScreenState.Empty,
                modifier = Modifier.align(Alignment.TopStart),
            ) {
                AnimatedVisibilityContent(
                    uiState = uiState,
                    context = context,
                ).renderStatus()
            }

            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                XDDivider()

                LoadingBar(uiState.isLoading)

                // weight(1f) gives this Box the height left after the divider and loading bar, so
                // the buttons below align to the list's corner, not the screen's.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                ) {
                    val backgroundColor = if (uiState.whiteBackground) {
                        XDThemeValues.color.surface
                    } else {
                        XDThemeValues.color.background
                    }

                    // alpha.value is read here, so the list's opacity follows the animation;
                    // reverseLayout puts item 0 at the bottom when stackFromEnd is set.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundColor)
                            .alpha(alpha.value),
                        state = listState,
                        reverseLayout = uiState.stackFromEnd,
                        contentPadding = PaddingValues(vertical = 12.dp),
                    ) {
                        // Adds the message items by invoking ChatMessageListContent with this
                        // LazyListScope.
                        ChatMessageListContent(
                            uiState = uiState,
                            onAction = onScrollChanged,
                        )(this)
                    }

                    val hasItems = uiState.items.isNotEmpty()
                    // Picks the bottom item: 10 items in a normal layout give index 9, a reversed
                    // layout keeps the bottom at index 0, and an empty list also gives 0.
                    val scrollToBottomIndex = if (hasItems && !uiState.stackFromEnd) {
                        uiState.items.lastIndex
                    } else {
                        0
                    }

                    // Hidden while the new-messages button shows, because both use the same corner
                    // and padding.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = uiState.showScrollToBottomButton
                                && !uiState.showShowNewMessagesButton,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp),
                    ) {
                        ScrollButtonContent(
                            uiState = uiState,
                            listState = listState,
                            index = scrollToBottomIndex,
                            scope = scope,
                        ).renderScrollButton()
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = uiState.showShowNewMessagesButton,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp),
                    ) {
                        // Scrolls to the same target index as the plain scroll button.
                        XDButton(
                            text = stringResource(R.string.chat_new_messages),
                            onClick = ScrollToLatestAction(
                                uiState = uiState,
                                listState = listState,
                                index = scrollToBottomIndex,
                                scope = scope,
                            ),
                            size = XDButton.Size.XS,
                            iconPosition = XDButton.IconPosition.Right,
                            icon = XDResources.Icon.ArrowDown16,
                        )
                    }
                }
            }

            // Composed last in the outer Box, so the picker draws over the list and buttons.
            if (uiState.displayChatPicker) {
                ChatPicker(
                    showConsultant = uiState.showTrustedAdvisor,
                    onChatVariantClick = onChatPicked,
                )
            }
        }

        // Keyed on onDismiss, so the lambda is kept until the callback changes; it runs onDismiss,
        // then dismisses any shown snackbar, and ends with Unit so it returns Unit.
        val dismissAction = remember(onDismiss) {
            {
                onDismiss()
                releasableSource.currentSnackbarData?.dismiss()
                Unit
            }
        }

        XDSnackbar(
            snackbarHostState = releasableSource,
            onDismiss = dismissAction,
        )

        // The reported UIMessage is ignored; only onDismiss runs.
        val onClickAction = remember(onDismiss) {
            { _: UIMessage -> onDismiss() }
        }

        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = releasableSource,
            onMessage = onClickAction,
        )

        // Restarts whenever chatCommand changes; a null command does nothing, a non-null one
        // collapses the panel once.
        LaunchedEffect(uiState.chatCommand) {
            if (uiState.chatCommand != null) {
                onPanelCollapsed()
            }
        }

        listState.EndlessScrollListener(
            onLoadMore = onLoadMore,
        )
    }
}
