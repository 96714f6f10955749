/*
 * Hosts the notifications Compose screen, forwards its UI events to NotificationsViewModel, and
 * feeds the view model the system's notification-enabled state. On each resume it clears the app's
 * posted notifications, recomputes that state and asks the view model to check login. String-keyed
 * results from other screens are observed from onCreate and routed to view model actions. Before
 * system settings open, the current enabled flag is saved, so that on return the result callback
 * reports only a change.
 */
package pl.velvirix.ui.feature.notifications

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.extensions.openNotificationSettings
import pl.velvirix.lib_ui_common.extensions.registerResultCallback
import app.tabbar.TabBarVisibilityChange

class NotificationsFragment : BaseComposeFragment() {
    private val viewModel by viewModel<NotificationsViewModel>()
    private val permissionState by inject<BuildVersionChecker>()

    private val notificationManager by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    /**
     * Snapshot written by openNotificationSettings and read by permissionLauncher's callback.
     */
    private var notificationsEnabled: Boolean = false

    // Reports a changed system notification setting after returning from the settings screen
    private val permissionLauncher =
        registerResultCallback {
            val currentNotificationsEnabled = notificationManager.areNotificationsEnabled()
            // Only a flip is reported: for example, false before and true after calls
            // onNotificationsPermissionGranted, while an unchanged value calls nothing.
            if (currentNotificationsEnabled != notificationsEnabled) {
                if (currentNotificationsEnabled) {
                    viewModel.onNotificationsPermissionGranted()
                } else {
                    viewModel.onNotificationsPermissionDenied()
                }
            }
        }

    private fun updateNotificationsState() {
        val areNotificationsBlocked = !notificationManager.areNotificationsEnabled()
        // Kotlin's all returns true on an empty list, so on API 26+ an app with no channels counts
        // as disabled here.
        val allChannelsAreImportanceNone =
            permissionState.isAtLeastO() &&
                notificationManager.notificationChannels.all { channel ->
                    channel.importance == NotificationManager.IMPORTANCE_NONE
                }
        // Enabled only when app-level notifications are on and not every channel is muted; for
        // example, app enabled with two IMPORTANCE_NONE channels gives false.
        val notificationsEnabled = !(areNotificationsBlocked || allChannelsAreImportanceNone)

        viewModel.updateNotificationsEnabled(notificationsEnabled)
    }

    @SuppressLint("InlinedApi")
    @Composable
    override fun FragmentContent() {
        with(viewModel) {
            NotificationsScreen(
                state = uiState.collectAsState().value,
                onToolbarCollapsed = { onToolbarCollapsed(it) },
                onFilterChipsClick = { onFilterChipsClick(it) },
                onNotificationsTurnedOffButtonClick = { onNotificationsTurnedOffButtonClick() },
                onNotificationClick = { onNotificationClick(it) },
                onNotificationMenuClick = { onNotificationMenuClick(it) },
                onEmptyButtonClick = { onEmptyButtonClick() },
                onToolbarNavigationIconClick = { onToolbarNavigationIconClick() },
                onToolbarActionIconClick = { onToolbarActionIconClick() },
                onUiMessageClickShown = { clearUiMessage() },
                onDialogYesClick = { deleteAllNotificationsConfirmed() },
                onDialogNoClick = {
                    openNotificationSettings()
                },
                onPermissionRationale = {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        // Requests the runtime permission when the system says a rationale should
                        // be shown; otherwise the user is sent to system settings instead.
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            onPermissionsGranted = {
                                onNotificationsPermissionGranted()
                            },
                            onPermissionsDenied = {
                                onNotificationsPermissionDenied()
                            },
                        )
                    } else {
                        openNotificationSettings()
                    }
                },
                onCommandExecuted = { clearCommand() },
            )
        }
    }

    private fun registerNotificationListeners() {
        // The string payload goes straight to the view model as the notification identifier.
        observeResult<String>("notificationMarkAsRead") {
            viewModel.markNotificationAsRead(it)
        }
        observeResult<String>("notificationDelete") {
            viewModel.deleteNotification(it)
        }
    }

    private fun registerSettingsListeners() {
        // The Boolean payloads in these listeners are ignored; the arrival of the result alone
        // triggers the action.
        observeResult<Boolean>("notificationsSettings") {
            openNotificationSettings()
        }
        observeResult<Boolean>("notificationsMarkAsRead") {
            viewModel.markAllNotificationsAsRead()
        }
        observeResult<Boolean>("notificationsDelete") {
            viewModel.showDeleteAllDialog()
        }
    }

    @SuppressLint("InlinedApi")
    private fun openNotificationSettings() {
        // Must run before launching, or the callback would compare against a stale value.
        notificationsEnabled = notificationManager.areNotificationsEnabled()
        permissionLauncher.openNotificationSettings(requireContext())
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerNotificationListeners()
        registerSettingsListeners()
    }

    override fun onResume() {
        super.onResume()

        // NotificationManagerCompat.cancelAll removes every notification this app has posted,
        // since the user is now viewing them.
        notificationManager.cancelAll()

        // Running on every resume picks up changes made in system settings while the fragment was
        // away.
        updateNotificationsState()
        viewModel.checkIfUserIsLoggedIn()
    }

    override val navigator: Flow<TabBarVisibilityChange>
        get() = viewModel.uiState.map {
            // A collapsed toolbar hides the tab bar: toolbarCollapsed true gives isVisible false,
            // with animation.
            TabBarVisibilityChange(isVisible = !it.toolbarCollapsed, animate = true)
        }
}
