/*
 * Drives a drawer that asks the user to turn on box notifications or exact alarms, depending on
 * the drawer type given at construction. Button handlers write to two flows, one holding a pending
 * command and one holding a snackbar message. uiState rebuilds the texts together with those two
 * values. The screen acts on a command or message and then calls clearCommand or clearMessage.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.ExactAlarmPermission
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource

class BoxNotificationsViewModel(
    private val boxRepository: BoxRepository,
    private val buildVersionProvider: BuildVersionChecker,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    private val boxExactAlarmsPermissionHelper: ExactAlarmPermission,
    private val nowProvider: Clock,
    private val boxNotificationsDrawerType: BoxNotificationsDrawerType,
) : NavigationViewModel() {

    /**
     * Null means no command is pending. A StateFlow drops a value equal to its current one, so an
     * identical command such as CloseDrawerWithResult(true) reaches the screen twice only if
     * clearCommand resets it in between.
     */
    private val commandState: MutableStateFlow<BoxNotificationsCommand?> =
        MutableStateFlow(null)
    private val messageState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    /**
     * lastNotificationDate is read inside this lambda, so the cancel label reflects its value at
     * the latest recomputation. BoxNotificationsUiState.default is passed in as the starting
     * value.
     */
    val uiState: StateFlow<BoxNotificationsUiState> = Flows.combineLatest(
        commandState,
        messageState,
    ) { command, uiMessage ->
        val cancelText = resource(
            stringResId = when (boxNotificationsDrawerType) {
                BoxNotificationsDrawerType.EnableBoxNotifications -> {
                    // No stored date means the user has not declined yet, so the label offers a
                    // later reminder. Once onCancelClicked has stored a date, the label becomes a
                    // final refusal.
                    if (boxRepository.lastNotificationDate == null) {
                        R.string.box_notifications_cancel_button_ask_me_later
                    } else {
                        R.string.box_notifications_cancel_button_no_thank_you
                    }
                }

                BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                    R.string.box_notifications_cancel_button_no_thank_you
                }
            },
        )
        val buttonText = resource(
            stringResId = when (boxNotificationsDrawerType) {
                BoxNotificationsDrawerType.EnableBoxNotifications -> {
                    R.string.box_notifications_enable_notifications_button
                }

                BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                    R.string.box_notifications_go_to_settings_button
                }
            },
        )
        val description = resource(
            stringResId = when (boxNotificationsDrawerType) {
                BoxNotificationsDrawerType.EnableBoxNotifications -> {
                    R.string.box_notifications_section_content
                }

                BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                    R.string.box_notifications_exact_alarms_description
                }
            },
        )

        BoxNotificationsUiState(
            cancelButtonText = cancelText,
            buttonText = buttonText,
            description = description,
            command = command,
            uiMessage = uiMessage,
        )
    }.stateInScope(BoxNotificationsUiState.default)

    /**
     * When exact alarms are not allowed, nothing is written and the drawer stays open.
     */
    private fun requestExactAlarmsPermission() {
        if (boxExactAlarmsPermissionHelper.isExactAlarmAllowed()) {
            commandState.value = BoxNotificationsCommand.CloseDrawerWithResult(enabled = true)
        }
    }

    private fun requestNotificationsPermission() {
        if (boxNotificationsPermissionHelper.canShowNotifications()) {
            commandState.value = BoxNotificationsCommand.CloseDrawerWithResult(enabled = true)
        }
    }

    private fun openExactAlarmSettings() {
        commandState.value = BoxNotificationsCommand.OpenExactAlarmsSettings
    }

    /**
     * The Tiramisu check comes first, so a device that passes both checks gets the runtime
     * permission request. Only a device failing both falls back to navigation.
     */
    private fun handleNotificationsPermission() {
        when {
            buildVersionProvider.isAtLeastTiramisu() -> {
                commandState.value = BoxNotificationsCommand.RequestNotificationsPermission
            }

            buildVersionProvider.isAtLeastO() -> {
                commandState.value = BoxNotificationsCommand.OpenNotificationSettings
            }

            else -> {
                // Unlike the other branches, this goes through emitCommand instead of
                // commandState, so clearCommand does not touch it.
                val command = NavigationRoutes.notificationsSettings().toNavigateCommand()
                emitCommand(command)
            }
        }
    }

    fun clearCommand() {
        commandState.value = null
    }

    fun clearMessage() {
        messageState.value = null
    }

    fun onPrimaryActionClicked() {
        when (boxNotificationsDrawerType) {
            BoxNotificationsDrawerType.EnableBoxNotifications -> {
                handleNotificationsPermission()
            }

            BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                openExactAlarmSettings()
            }
        }
    }

    /**
     * For notifications, the first cancel stores the current time, and a cancel after that date is
     * set turns isNotificationsAllowed off. The date check must precede the plain type check, or
     * that second case would never be reached. For exact alarms, isNotificationsEnabled is turned
     * off.
     */
    fun onCancelClicked() {
        when {
            boxNotificationsDrawerType == BoxNotificationsDrawerType.EnableBoxNotifications &&
                boxRepository.lastNotificationDate != null -> {
                boxRepository.isNotificationsAllowed = false
            }

            boxNotificationsDrawerType == BoxNotificationsDrawerType.EnableBoxNotifications -> {
                boxRepository.lastNotificationDate = nowProvider.now()
            }

            boxNotificationsDrawerType == BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                boxRepository.isNotificationsEnabled = false
            }
        }
        // Every path ends by closing the drawer with a negative result.
        commandState.value = BoxNotificationsCommand.CloseDrawerWithResult(enabled = false)
    }

    /**
     * This only sets the snackbar message and never closes the drawer.
     */
    fun onNotificationsPermissionDenied() {
        messageState.value = R.string.notifications_permission_denied.snackbarFromResource()
    }

    fun onNotificationsPermissionGranted() {
        messageState.value = R.string.notifications_permission_granted.snackbarFromResource()
    }

    /**
     * Closes the drawer with enabled = true only when the matching checker already reports the
     * permission; otherwise the state is unchanged.
     */
    fun requestPermission() {
        when (boxNotificationsDrawerType) {
            BoxNotificationsDrawerType.EnableBoxNotifications -> {
                requestNotificationsPermission()
            }

            BoxNotificationsDrawerType.EnableBoxExactAlarms -> {
                requestExactAlarmsPermission()
            }
        }
    }

    /**
     * The three objects carry no data, so sending one again while it is still pending is dropped
     * unless it is cleared first.
     */
    sealed interface BoxNotificationsCommand {
        object OpenNotificationSettings : BoxNotificationsCommand
        object OpenExactAlarmsSettings : BoxNotificationsCommand
        object RequestNotificationsPermission : BoxNotificationsCommand
        data class CloseDrawerWithResult(val enabled: Boolean) : BoxNotificationsCommand
    }
}
