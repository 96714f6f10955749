/*
 * Shows a full-screen prompt that asks the user to turn on notifications, and turns view-model
 * commands into permission requests or trips to the system notification settings. FragmentContent
 * collects the view model's UI state and renders Content. Content's LaunchedEffect handles each
 * command and then clears it. Before settings are opened, the enabled flag is stored in
 * permissionGranted; the launcher callback compares it with the flag read on return.
 * ContentMeasurePolicy reads children by position, so the child order in Content must match its
 * indices.
 */
package pl.velvirix.ui.feature.enable_notifications

import android.Manifest
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_composables.ValuesWithCheckmarks
import pl.velvirix.lib_ui_common.extensions.openNotificationSettings
import pl.velvirix.lib_ui_common.extensions.registerResultCallback
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.enable_notifications.EnableNotificationsViewModel.ViewAction
import pl.velvirix.ui.xdButton
import app.tabbar.TabBarVisibilityChange

class EnableNotificationsFragment : BaseComposeFragment() {

        override val screenName: String = AnalyticsScreenName.EnableNotificationsScreen.value

    private val viewModel by viewModel<EnableNotificationsViewModel>()

    /**
     * Lazy because requireContext throws until the fragment is attached, while property
     * initializers run at construction.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    /**
     * The enabled state from just before the settings screen is opened. updatePermissionState sets
     * it, and the launcher callback reads it on return, so updatePermissionState must run before
     * the callback can give a meaningful comparison.
     */
    private var permissionGranted = false

    /**
     * Runs when the user comes back from the notification settings opened through this launcher.
     * It reports a result only when the enabled state changed during the trip. For example, false
     * before and true after calls onPermissionResult(true), while false both times calls
     * requestGoBack.
     */
    private val permissionLauncher = registerResultCallback {
        val isGranted = notificationManager.areNotificationsEnabled()
        if (isGranted != permissionGranted) {
            viewModel.onPermissionResult(isGranted)
        } else {
            viewModel.requestGoBack()
        }
    }

    /**
     * Covers the use of Manifest.permission.POST_NOTIFICATIONS in the command handling below.
     */
    @SuppressLint("InlinedApi")
    @Composable
    private fun Content(state: EnableNotificationsUIState) {
        // Remembered so the same host, with any snackbar it is showing, survives recomposition.
        // XDSnackbarHost draws from it, and HandleMessage posts to it.
        val snackbarHostState = remember { SnackbarHostState() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = XDThemeValues.colorPalette.white.color100
        ) { paddings ->
            Layout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = 16.dp),
                content = {
                    Image(
                        painterResource(R.drawable.opening_background_logo),
                        null,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentSize(unbounded = true)
                    )
                    Image(
                        painterResource(R.drawable.enable_notifications_background),
                        null,
                        Modifier.fillMaxWidth()
                    )
                    Text(
                        stringResource(R.string.enable_notifications_title),
                        Modifier.padding(horizontal = 8.dp),
                        color = XDThemeValues.colorPalette.primary.color800,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = XDThemeValues.typography.heading
                    )
                    VerticalSpacer(16.dp)
                    ValuesWithCheckmarks(
                        stringArrayResource(R.array.enable_notifications_reasons).toList(),
                        Modifier.padding(horizontal = 8.dp)
                    )
                    VerticalSpacer(16.dp)
                    xdButton(
                        stringResource(R.string.enable_notifications_not_now),
                        {
                            viewModel.onNotNowClicked()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        variant = XDButton.Variant.Secondary,
                        palette = XDThemeValues.colorPalette.brand,
                        size = XDButton.Size.L
                    )
                    VerticalSpacer(12.dp)
                    xdButton(
                        stringResource(R.string.enable_notifications_enable),
                        {
                            viewModel.selectPermissionAction()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        variant = XDButton.Variant.Primary,
                        palette = XDThemeValues.colorPalette.brand,
                        size = XDButton.Size.L
                    )
                    VerticalSpacer(12.dp)
                    Text(
                        stringResource(R.string.enable_notifications_notice),
                        color = XDThemeValues.colorPalette.primary.color500,
                        textAlign = TextAlign.Center,
                        style = XDThemeValues.typography.caption
                    )
                    VerticalSpacer(12.dp)
                }, measurePolicy = ContentMeasurePolicy
            )
        }

        // On dismissal, the message is cleared in the view model as well as on screen, so the next
        // state does not post it again.
        XDSnackbarHost(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                viewModel.clearMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )

        // The callback clears uiMessage in the view model once the message has been handled.
        HandleMessage(state.uiMessage, snackbarHostState) {
            viewModel.clearMessage()
        }

        // Keyed on the command, so the effect restarts only when the command changes. The
        // clearAction call at the end resets it to null, which lets the same command fire again
        // later.
        LaunchedEffect(state.command) {
            val command = state.command ?: return@LaunchedEffect
            when (command) {
                // On Android, shouldShowRequestPermissionRationale returns true only after the
                // user has denied once without opting out of further prompts. In every other case,
                // including before any request, this branch sends the user to the system settings
                // instead of the runtime dialog.
                ViewAction.AskForNotificationPermission -> if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        { viewModel.onNotificationPermissionGranted() },
                        { viewModel.onNotificationPermissionDenied() }
                    )
                } else {
                    updatePermissionState()
                }

                ViewAction.OpenSystemNotificationSettings -> updatePermissionState()
                ViewAction.CheckCurrentNotificationsAvailability -> viewModel.showPermissionGranted()
                ViewAction.GoBack -> viewModel.showPermissionDenied()
            }
            viewModel.clearAction()
        }
    }

    @MethodMarker
    @Composable
    private fun ContentPreview() {
        Content(EnableNotificationsUIState.empty)
    }

    @Composable
    override fun FragmentContent() {
        val state by viewModel.uiState.collectAsState()
        Content(state)
    }

    @SuppressLint("InlinedApi")
    private fun updatePermissionState() {
        // The enabled state must be saved before the settings screen opens, because the launcher
        // callback compares against it.
        permissionGranted = notificationManager.areNotificationsEnabled()
        permissionLauncher.openNotificationSettings(requireContext())
    }

    /**
     * Commands from the view model, handed to the base fragment as its default flow.
     */
    override val defaultFlow
        get() = viewModel.commands

    /**
     * A single fixed value, emitted once.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))
}

// Stacks the texts and buttons under the background image, which gets the height that is left;
// the logo is sized to 2.2 times the background image and centred over it.
private val ContentMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val title = measurables[2].measure(constraints.copy(minHeight = 0))
    // The children are read by index in the order Content declares them: 0 logo, 1 background, 2
    // title, then spacers, reasons, buttons and notice up to 11. minHeight is dropped so that no
    // child is stretched to the full height.
    val titleSpacer = measurables[3].measure(constraints.copy(minHeight = 0))
    // minWidth is also dropped here, so the reasons list can be narrower than the container and be
    // centred when placed.
    val reasons = measurables[4].measure(constraints.copy(minWidth = 0, minHeight = 0))
    val reasonsSpacer = measurables[5].measure(constraints.copy(minHeight = 0))
    val notNowButton = measurables[6].measure(constraints.copy(minHeight = 0))
    val buttonsSpacer = measurables[7].measure(constraints.copy(minHeight = 0))
    val enableButton = measurables[8].measure(constraints.copy(minHeight = 0))
    val noticeSpacer = measurables[9].measure(constraints.copy(minHeight = 0))
    val notice = measurables[10].measure(constraints.copy(minHeight = 0))
    val bottomSpacer = measurables[11].measure(constraints.copy(minHeight = 0))
    // The total height of everything stacked under the background image, from the title to the
    // bottom spacer.
    val contentHeight = title.height + titleSpacer.height + reasons.height + reasonsSpacer.height +
        notNowButton.height + buttonsSpacer.height + enableButton.height + noticeSpacer.height +
        notice.height + bottomSpacer.height
    // The background gets only the height left over, floored at 0. For example, with maxHeight 800
    // and contentHeight 500 it may be up to 300 tall. If the content alone is taller than the
    // container, the background gets 0.
    val background = measurables[1].measure(
        constraints.copy(
            minHeight = 0,
            maxHeight = (constraints.maxHeight - contentHeight).coerceAtLeast(0)
        )
    )
    // The logo size follows the background's measured size, rounded. A 328 × 300 background gives
    // a 722 × 660 logo (721.6 rounds to 722). Both sizes are fixed through min = max constraints.
    val logoWidth = (background.width * 2.2f).roundToInt()
    val logoHeight = (background.height * 2.2f).roundToInt()
    val logo = measurables[0].measure(
        constraints.copy(
            minWidth = logoWidth,
            maxWidth = logoWidth,
            minHeight = logoHeight,
            maxHeight = logoHeight
        )
    )
    // The layout always takes the full incoming bounds, whatever the children add up to.
    layout(constraints.maxWidth, constraints.maxHeight) {
        // Placed before the background, so the background is drawn over it. The logo is centred on
        // the container width and on the background height. When it is larger, the offset goes
        // negative. With width 328 and a 722 logo, 164 - 361 = -197.
        logo.placeRelative(
            constraints.maxWidth / 2 - logo.width / 2,
            background.height / 2 - logo.height / 2
        )
        background.placeRelative(0, 0)
        // Every child below starts at the bottom edge of the background, and y advances by each
        // child's measured height.
        var y = background.height
        title.placeRelative(0, y)
        y += title.height
        titleSpacer.placeRelative(0, y)
        y += titleSpacer.height
        // Centres the reasons horizontally, clamped at 0 when they are wider than the container.
        // With width 328 and reasons 200 wide, x = 164 − 100 = 64.
        reasons.placeRelative((constraints.maxWidth / 2 - reasons.width / 2).coerceAtLeast(0), y)
        y += reasons.height
        reasonsSpacer.placeRelative(0, y)
        y += reasonsSpacer.height
        notNowButton.placeRelative(0, y)
        y += notNowButton.height
        buttonsSpacer.placeRelative(0, y)
        y += buttonsSpacer.height
        enableButton.placeRelative(0, y)
        y += enableButton.height
        noticeSpacer.placeRelative(0, y)
        y += noticeSpacer.height
        notice.placeRelative(0, y)
        y += notice.height
        bottomSpacer.placeRelative(0, y)
    }
}
