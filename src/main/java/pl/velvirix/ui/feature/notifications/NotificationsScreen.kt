package pl.velvirix.ui.feature.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.notifications.items.NotificationItem

/**
 * The notifications list under a toolbar that scrolls away with the list. Each command of the
 * view model is carried out here once and then reported back through onCommandExecuted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    state: NotificationsUIState,
    onToolbarCollapsed: (Boolean) -> Unit,
    onFilterChipsClick: (NotificationsUIState.Filter) -> Unit,
    onNotificationsTurnedOffButtonClick: () -> Unit,
    onNotificationClick: (NotificationItem) -> Unit,
    onNotificationMenuClick: (NotificationItem) -> Unit,
    onEmptyButtonClick: () -> Unit,
    onToolbarNavigationIconClick: () -> Unit,
    onToolbarActionIconClick: () -> Unit,
    onUiMessageClickShown: () -> Unit,
    onDialogYesClick: () -> Unit,
    onDialogNoClick: () -> Unit,
    onPermissionRationale: () -> Unit,
    onCommandExecuted: () -> Unit,
) {
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val filtersListState = rememberLazyListState()

    val collapsed by remember { derivedStateOf { scrollBehavior.state.collapsedFraction == 1f } }
    LaunchedEffect(collapsed) {
        if (collapsed != state.toolbarCollapsed) onToolbarCollapsed(collapsed)
    }

    HandleMessage(
        message = state.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { onUiMessageClickShown() }
    )

    when (state.command) {
        NotificationsViewModel.Command.ShowDeleteAllDialog -> Dialog(
            dialogData = DialogData(
                title = stringResource(
                    R.string.notifications_option_delete,
                    state.items.count { it is NotificationItem }
                ),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.yes),
                    onClick = {
                        onCommandExecuted()
                        onDialogYesClick()
                    }
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.no),
                    onClick = onCommandExecuted
                ),
                onDismiss = onCommandExecuted,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            )
        )

        else -> LaunchedEffect(state.command) {
            when (state.command) {
                NotificationsViewModel.Command.RequestNotificationsPermission -> onPermissionRationale()
                NotificationsViewModel.Command.OpenNotificationSettings -> onDialogNoClick()
                NotificationsViewModel.Command.ScrollToTop -> listState.scrollToItem(0)
                else -> return@LaunchedEffect
            }
            onCommandExecuted()
        }
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            // The toolbar gives up as much height as the list has scrolled it away.
            TitledToolbarDefault(
                title = stringResource(R.string.title_account_notifications),
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    scrollBehavior.state.heightOffsetLimit = -placeable.height.toFloat()
                    val height = (placeable.height + scrollBehavior.state.heightOffset).roundToInt().coerceAtLeast(0)
                    layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
                },
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                actions = if (state.showToolbarMenu) {
                    listOf(ToolbarActionIcon.Menu(onClick = onToolbarActionIconClick))
                } else {
                    emptyList()
                },
            )
        },
        snackbarHost = { XDSnackbarHost(snackbarHostState = snackbarHostState) },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = listState,
            content = NotificationsLazyListContent(
                state = state,
                listState = filtersListState,
                onFilterClick = onFilterChipsClick,
                onTurnOnNotificationsClick = onNotificationsTurnedOffButtonClick,
                horizontalPadding = if (state.increaseContentHorizontalPadding) 24.dp else 16.dp,
                onNotificationClick = onNotificationClick,
                onNotificationAction = onNotificationMenuClick,
                onButtonClick = onEmptyButtonClick,
            ),
        )
    }
}
