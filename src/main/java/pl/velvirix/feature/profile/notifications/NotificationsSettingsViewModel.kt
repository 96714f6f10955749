/*
 * Backs a notification settings screen in which a user picks which notification channels to
 * receive and then saves the choice. On creation it loads the stored channel list into two flows:
 * a fixed baseline and an editable selection. Switch taps rewrite only the selection, and the UI
 * state rebuilds itself from that selection together with the login state, the pending message and
 * the loading flag. Saving pushes the selection to the repository, reschedules box alarms, updates
 * the device registration and logs analytics by comparing the selection with the baseline.
 */
package pl.velvirix.feature.profile.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notifications.SalesforceNotificationsRepository
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_common.notifications.Notification.BOX
import pl.velvirix.lib_common.notifications.Notification.GENERAL
import pl.velvirix.lib_common.notifications.Notification.HOTSHOT
import pl.velvirix.lib_common.notifications.Notification.ORDERS
import pl.velvirix.lib_common.notifications.Notification.SALESFORCE
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class NotificationsSettingsViewModel(
    private val sessionProvider: AccountService,
    private val notificationSettingsManager: SalesforceNotificationsRepository,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {

    /**
     * Each switch carries one of these as its tag, and the click handler casts the tag back to
     * this type to decide which channel to toggle.
     */
    enum class Tag {
        All, HotShot, Box, Orders, Promotions
    }

    /**
     * Baseline loaded in init and never changed afterwards; onSaveClick compares against it to
     * detect edits.
     */
    private val initialNotifications = MutableStateFlow<List<Notification>>(emptyList())
    /**
     * Working copy edited by switch taps; it drives both the rendered switches and what gets
     * saved.
     */
    private val selectedNotifications = MutableStateFlow<List<Notification>>(emptyList())
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * The All switch is checked whenever any channel is selected, and the per-channel section
     * exists only then. For example, a selection of just [GENERAL] shows All as checked plus a
     * section whose switches are all off, because GENERAL has no switch of its own.
     */
    val uiState: StateFlow<NotificationsSettingsUIState> =
        Flows.combineLatest(
            selectedNotifications.asStateFlow(),
            sessionProvider.observeAuthState(),
            uiMessage,
            isLoading
        ) { selectedNotifications, isLoggedIn, uiMessage, isLoading ->
            NotificationsSettingsUIState(
                items = buildList {
                    // Global toggle item
                    add(
                        ProfileSectionItem(
                            title = null,
                            items = listOf(
                                NavigationSwitchItem(
                                    text = R.string.notification_settings_all.resource(),
                                    tag = Tag.All,
                                    isChecked = selectedNotifications.isNotEmpty()
                                )
                            )
                        )
                    )

                    // Additional configuration items
                    if (selectedNotifications.isNotEmpty()) {
                        add(ProfileSectionItem(
                            title = R.string.notification_settings_section_title.resource(),
                            items = buildList {
                                add(
                                    NavigationSwitchItem(
                                        text = R.string.notification_settings_promotions.resource(),
                                        tag = Tag.Promotions,
                                        isChecked = selectedNotifications.contains(SALESFORCE)
                                    )
                                )
                                add(
                                    NavigationSwitchItem(
                                        text = R.string.notification_settings_hotshot.resource(),
                                        tag = Tag.HotShot,
                                        isChecked = selectedNotifications.contains(HOTSHOT)
                                    )
                                )
                                // Logged-out users never see the Orders switch.
                                if (isLoggedIn) {
                                    add(
                                        NavigationSwitchItem(
                                            text = R.string.notification_settings_orders.resource(),
                                            tag = Tag.Orders,
                                            isChecked = selectedNotifications.contains(ORDERS)
                                        )
                                    )
                                }
                                add(
                                    NavigationSwitchItem(
                                        text = R.string.notification_settings_box.resource(),
                                        tag = Tag.Box,
                                        isChecked = selectedNotifications.contains(BOX)
                                    )
                                )
                            }
                        ))
                    }
                },
                uiMessage = uiMessage,
                loading = isLoading
            )
        }.stateInScope(NotificationsSettingsUIState.empty)

    init {
        analyticsEvents.logSignOut()
        // Both flows get the same fetched list, so a fresh screen counts as unchanged until the
        // user toggles something.
        viewModelScope.launch {
            val fetchedNotifications = notificationSettingsManager.fetchNotifications()
            initialNotifications.update { fetchedNotifications }
            selectedNotifications.update { fetchedNotifications }
        }
    }

    /**
     * Only NavigationSwitchItem clicks are handled; any other item type is ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is NavigationSwitchItem -> onNavigationSwitchItemClick(item)
        }
    }

    /**
     * Delegates to the screen tracker; no state in this view model changes.
     */
    fun openNotificationSettings() {
        currentScreenManager.showNotificationSettings()
    }

    fun clearUiMessage() {
        uiMessage.update { null }
    }

    /**
     * Use case: save notifications settings specified on the screen.
     */
    fun onSaveClick() {
        // The value is read once so that the save and the change check below use the same
        // snapshot.
        val selectedNotificationSet = selectedNotifications.value
        // This only launches the save in the background, so the analytics below run right away,
        // whatever the result of the save.
        updateNotificationSettings(selectedNotificationSet)

        // The lists are compared as sets of content rather than by order. Initial [GENERAL,
        // HOTSHOT] and selected [HOTSHOT, GENERAL] count as unchanged, while selected [] against
        // initial [GENERAL] differs in size and logs logBannerShow.
        if (selectedNotificationSet.size != initialNotifications.value.size ||
            !selectedNotificationSet.containsAll(initialNotifications.value)
        ) {
            if (selectedNotificationSet.isEmpty()) {
                analyticsEvents.logBannerShow()
            } else {
                analyticsEvents.logCheckoutStart()
            }
        }
    }

    fun onBackPressed() {
        emitCommand(NavigationCommand.BackPressed)
    }

    private fun onNavigationSwitchItemClick(item: NavigationSwitchItem) {
        viewModelScope.launch {
            // Reads the current selection and auth state together, so that the All branch can
            // decide whether to include ORDERS.
            ResponseResults.zip2With(
                selectedNotifications.asStateFlow().firstAsResult(),
                sessionProvider.observeAuthState().firstAsResult()
            ) { selectedNotifications, isLoggedIn ->
                val newSelection = when (item.tag as Tag) {
                    // item.isChecked is the switch state as it was rendered before the tap. A
                    // checked All clears everything. An unchecked All selects every channel, for
                    // example GENERAL, SALESFORCE, HOTSHOT and BOX (four entries) when logged out,
                    // plus ORDERS when logged in.
                    Tag.All -> {
                        if (item.isChecked) emptyList()
                        else listOfNotNull(
                            GENERAL,
                            SALESFORCE,
                            HOTSHOT,
                            ORDERS.takeIf { isLoggedIn },
                            BOX
                        )
                    }
                    // A switch that was checked removes its channel, and one that was unchecked
                    // adds it, without duplicates, through updateSelection.
                    Tag.Promotions -> selectedNotifications.updateSelection(item.isChecked, SALESFORCE)
                    Tag.HotShot -> selectedNotifications.updateSelection(item.isChecked, HOTSHOT)
                    Tag.Orders -> selectedNotifications.updateSelection(item.isChecked, ORDERS)
                    Tag.Box -> selectedNotifications.updateSelection(item.isChecked, BOX)
                }
                // The qualified name is needed because the lambda parameter shadows the property
                // with the same name.
                this@NotificationsSettingsViewModel.selectedNotifications.update { newSelection }
            }
        }
    }

    // Removes the channel when it is currently toggled on, otherwise adds it once.
    private fun List<Notification>.updateSelection(
        isCurrentlyToggled: Boolean,
        channel: Notification
    ): List<Notification> =
        if (isCurrentlyToggled) filter { it != channel }
        else if (!contains(channel)) this + channel
        else this

    /**
     * Update notification settings for a user. On success logs an analytics event. In case of an
     * error reports it and sends a snackbar message with a retry action.
     */
    private fun updateNotificationSettings(notifications: List<Notification>) {
        // The loading counter stays raised for the whole sequence, so the loading flag in uiState
        // covers all three remote steps.
        viewModelScope.launchWithLoading(loadingCounter) {
            // The selection is stored first, even when the box alarm or registration steps that
            // follow fail.
            notificationSettingsManager.showNotifications(notifications)

            // Box alarms are rescheduled only when the permission checker reports that
            // notifications can be shown.
            if (boxNotificationsPermissionHelper.canShowNotifications()) {
                boxAlarmsManager.scheduleActivatedBoxes()
            }

            // The result decides between reporting the error with a snackbar and logging success.
            // Each retry action re-runs this whole method with the same list, including the save
            // step.
            when (val result = deviceRegistrationRepository.updateDeviceRegistration(true)) {
                is ResponseResult.Failure -> try {
                    // If reporting or building the snackbar throws, the catch below reports that
                    // new exception and shows a snackbar for it instead.
                    val throwable = result.exception
                    errorReporter.handleError(throwable)
                    uiMessage.value =
                        throwable.snackbarFromThrowable(action = { updateNotificationSettings(notifications) })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value =
                        e.snackbarFromThrowable(action = { updateNotificationSettings(notifications) })
                }
                is ResponseResult.Success -> try {
                    // A successful registration update is followed by this analytics call; if the
                    // call throws, the error goes through the same snackbar-with-retry path.
                    analyticsEvents.logMenuOpen()
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value =
                        e.snackbarFromThrowable(action = { updateNotificationSettings(notifications) })
                }
            }.exhaustive
        }
    }
}
