/*
 * Holds and saves the notification selection for the settings screen. selectedNotifications starts
 * as null and is filled once from notificationSettingsManager.d() in init. Because filterNotNull
 * gates the combineLatest, uiState keeps its initial value until that load finishes. Item clicks
 * go through NavigationItemSelectionHandler, which writes a new list back. saveCurrentSettings
 * passes the current list to updateNotificationSettings, whose failures set dialogState until
 * clearError resets it.
 */
package pl.velvirix.ui.feature.profile.notifications

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.c70.g
import com.microsoft.clarity.e50.t
import com.microsoft.clarity.o20.c
import com.microsoft.clarity.o30.m
import com.microsoft.clarity.u60.f
import com.microsoft.clarity.w20.b
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultMerger
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_ui_common.toErrorDialogState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.box_alarms.BoxAlarmsManager

class NotificationSettingsViewModel(
    private val sessionManager: SessionManager,
    private val notificationSettingsManager: com.microsoft.clarity.r20.a,
    private val deviceRegistrationRepository: m,
    private val analyticsEvents: com.microsoft.clarity.i20.a,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: f,
    private val errorReporter: c
) : NavigationViewModel() {

    /**
     * Null means the stored selection has not been loaded yet; an empty list means nothing is
     * selected.
     */
    internal val selectedNotifications = MutableStateFlow<List<Notification>?>(null)
    private val dialogState = MutableStateFlow<t?>(null)
    val uiState: StateFlow<NotificationSettingsUiState> = toStateFlow(
        Flows.combineLatest(
            selectedNotifications.filterNotNull(),
            sessionManager.isLoggedInFlow(),
            dialogState,
            isLoading(),
            UiStateBuilder()
        ),
        NotificationSettingsUiState.initial()
    )

    init {
        analyticsEvents.P()
        viewModelScope.launch {
            selectedNotifications.value = notificationSettingsManager.d()
        }
    }

    fun clearError() {
        dialogState.value = null
    }

    enum class Tag {
        All,
        HotShot,
        Box,
        Orders,
        Promotions
    }

    /**
     * Items of any other type are ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is g -> toggleSwitchItem(item)
        }
    }

    fun saveCurrentSettings() {
        // If this runs before init's load completes, orEmpty turns the null into an empty list and
        // that empty list is what gets saved.
        updateNotificationSettings(selectedNotifications.value.orEmpty())
    }

    fun onOpenSystemSettingsClick() {
        emitCommand(com.microsoft.clarity.f30.c.c_2)
    }

    private fun toggleSwitchItem(item: g) {
        viewModelScope.launch {
            // The handler is built with this view model, and filterNotNull makes the selection
            // source wait for a loaded, non-null list.
            ResultMerger.merge(
                selectedNotifications.filterNotNull().firstAsResult(),
                sessionManager.isLoggedInFlow().firstAsResult(),
                NavigationItemSelectionHandler(item, this@NotificationSettingsViewModel)
            )
        }
    }

    /**
     * A toggled item removes every copy of the notification. An untoggled one appends it only if
     * absent, so no duplicates are added. Example: [HOTSHOT] with BOX untoggled gives [HOTSHOT,
     * BOX], and toggled gives [HOTSHOT].
     */
    internal fun filterSelected(selectedNotifications: List<Notification>, isCurrentlyToggled: Boolean, notification:Notification) =
        if (isCurrentlyToggled) {
            selectedNotifications.filter { x -> x != notification }
        } else {
            if (!selectedNotifications.contains(notification)) {
                selectedNotifications + notification
            } else {
                selectedNotifications
            }
        }

    internal fun updateNotificationSettings(selectedNotifications: List<Notification>) {
        viewModelScope.b(launchContext()) {
            notificationSettingsManager.f(selectedNotifications)
            if (boxNotificationsPermissionHelper.a()) {
                boxAlarmsManager.scheduleAlarms()
            }

            // Reports the error and shows a dialog whose action retries the save
            fun showError(exception: Throwable) {
                errorReporter.a(exception)
                // The retry action captures this call's list, so a retry saves the same list again
                // even if the selection has changed since.
                dialogState.value = exception.toErrorDialogState(
                    positiveAction = SaveSettingsAction(this@NotificationSettingsViewModel, selectedNotifications),
                )
            }

            // The result is either Failure or Success, and exhaustive() on the when covers both.
            val result = deviceRegistrationRepository.e(true)
            when (result) {
                is ResponseResult.Failure -> try {
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }
                is ResponseResult.Success -> try {
                    // An exception from the analytics call is reported and shown in the same error
                    // dialog as a failed registration.
                    analyticsEvents.H()
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive()
        }
    }
}
