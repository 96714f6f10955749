/*
 * Backs the notifications screen: it turns the repository's stream of user notifications into list
 * rows, filter chips and one UI state, and runs the user's actions against the repository. Rows
 * come from combining the notifications with the enabled flag and the selected categories. The
 * result is a turned-off banner, date headers and notification rows, or a single empty item. Chips
 * come from combining the notifications with the selection, and both outputs join the toolbar,
 * snackbar and command flows in uiState. Actions launch coroutines in viewModelScope and report
 * through snackbarFlow (with a retry action) or dialogState, which stay set until the UI calls
 * clearUiMessage or clearCommand.
 */
package pl.velvirix.ui.feature.notifications

import androidx.lifecycle.viewModelScope
import my.NotificationEntity
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toOptional
import pl.velvirix.lib_common.util.withValue
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDrawerRouterHostFragmentArgs
import pl.velvirix.ui.feature.notifications.items.DateHeaderItem
import pl.velvirix.ui.feature.notifications.items.NotificationItem
import pl.velvirix.ui.feature.notifications.items.NotificationsTurnedOffItem
import pl.velvirix.ui.navigation.hiddenparams.HiddenParams
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsNavigationDispatcher
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsParser
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

class NotificationsViewModel(
	private val notificationRepository: NotificationRepository,
	private val analyticsEvents: AnalyticsEvents,
	private val hiddenParamsNotificationDispatcher: HiddenParamsNavigationDispatcher,
	private val buildVersionProvider: BuildVersionChecker,
	private val sessionManager: SessionManager,
	private val errorReporter: ErrorHandler
) : NavigationViewModel() {

	/**
	 * Shared source for the chips, the toolbar menu flag and onToolbarActionIconClick;
	 * createContentItemsFlow calls observeUserNotifications separately instead of reusing this
	 * property.
	 */
	private val notificationsFlow: Flow<List<NotificationEntity>> =
		notificationRepository.observeUserNotifications()

	/**
	 * Starts false, so the turned-off item and message show until updateNotificationsEnabled reports
	 * otherwise.
	 */
	private val notificationsEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * Categories the user has selected as filters; an empty list means no category filter, so
	 * every notification is listed and the All chip is selected.
	 */
	private val categoriesFlow: MutableStateFlow<List<NotificationCategory>> =
		MutableStateFlow(emptyList())

	/**
	 * One-shot requests to the UI, delivered through NotificationsUIState.command and held in
	 * dialogState until clearCommand resets it.
	 */
	sealed class Command {
		object RequestNotificationsPermission : Command()

		object OpenNotificationSettings : Command()

		object ScrollToTop : Command()

		object ShowDeleteAllDialog : Command()
	}

	/**
	 * Property initializers run in declaration order, and createContentItemsFlow passes
	 * notificationsEnabledState and categoriesFlow straight to combineLatest, so both must stay
	 * declared above this line or null would be captured.
	 */
	private val contentItemsFlow: Flow<List<Any>> = createContentItemsFlow()

	private val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * Holds one message at a time; a newer action overwrites an unshown message, and
	 * clearUiMessage empties it.
	 */
	private val snackbarFlow: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

	private val dialogState: MutableStateFlow<Command?> = MutableStateFlow(null)

	private val toolbarCollapsedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * Chips are derived from all notifications, not the filtered ones, so a category chip stays
	 * visible while it is deselected; each distinct category gives one chip, plus the All chip.
	 */
	private val availableFiltersFlow: Flow<List<NotificationsUIState.Filter>> = Flows.combineLatest(
		notificationsFlow,
		categoriesFlow
	) { notifications: List<NotificationEntity>, selectedCategories: List<NotificationCategory> ->
		when {
			notifications.isEmpty() -> emptyList()
			else -> {
				val categories: List<NotificationCategory> = notifications
					.map { entity -> entity.toNotificationCategory() }
					.distinct()

				val filters: List<NotificationsUIState.Filter> = categories.map { category ->
					NotificationsUIState.Filter(
						filter = NotificationFilter.Category(category = category),
						selected = selectedCategories.contains(category),
						leftIcon = category.icon
					)
				}

				// All is on unless the selection is a non-empty proper subset: with 3 category
				// chips, 2 selected turns All off, while 0 or 3 selected turn it on.
				val allFilter: NotificationsUIState.Filter =
					NotificationsUIState.Filter(
						filter = NotificationFilter.AllNotifications,
						selected = when (selectedCategories.isNotEmpty() && selectedCategories.size != filters.size) {
							true -> false // checkbox OFF only if category selection
							else -> true
						},
						leftIcon = null
					)

				(listOf(allFilter) + filters).sortedWith(CategoryFilterComparator)
			}
		}
	}

	/**
	 * Any of the six sources emitting rebuilds the whole state; the toolbar menu and the wider
	 * padding both depend only on whether any notification exists, whatever the filter.
	 */
	private val uiStateFlow: StateFlow<NotificationsUIState> = Flows.combineLatest(
		notificationsFlow,
		availableFiltersFlow,
		contentItemsFlow,
		toolbarCollapsedState,
		snackbarFlow,
		dialogState
	) { notifications, availableFilters, contentItems, toolbarCollapsed, snackbar, dialog: Command? ->

		val showMenu: Boolean = notifications.isNotEmpty()

		NotificationsUIState(
			showToolbarMenu = showMenu,
			increaseContentHorizontalPadding = showMenu,
			items = contentItems,
			filters = availableFilters,
			toolbarCollapsed = toolbarCollapsed,
			uiMessage = snackbar,
			command = dialog
		)
	}.stateInScope(NotificationsUIState.empty)

	/**
	 * Logs one analytics event each time a ViewModel instance is created.
	 */
	init {
		analyticsEvents.logStoreClose()
	}

	/**
	 * Id prefixes decide first; only ids without a known prefix fall back to the parsed data
	 * payload, and a null payload is passed to the parser as an empty string.
	 */
	private fun NotificationEntity.toNotificationCategory(): NotificationCategory =
		when {
			id.startsWith("accengage_")
					|| id.startsWith("salesforce_") ->
				NotificationCategory.Promotions

			id.startsWith("boxalarm_") -> NotificationCategory.Box

			else -> {
				val hiddenParams: HiddenParams = HiddenParamsParser.parse(data.orEmpty())

				when (hiddenParams.actionType) {
					HiddenParams.ActionType.ORDERS -> NotificationCategory.Order

					HiddenParams.ActionType.CATEGORY_NEW_PRODUCTS,
					HiddenParams.ActionType.CATEGORY_PROMOTIONS_PRODUCTS ->
						NotificationCategory.Promotions

					HiddenParams.ActionType.HOTSHOT -> NotificationCategory.HotShot
					else -> NotificationCategory.General
				}
			}
		}

	/**
	 * Reached from refreshNotifications, the turned-off button and the empty-state button; API 33+
	 * asks for the runtime permission, API 26–32 opens system settings, and older versions
	 * navigate to the app's own notifications settings route.
	 */
	private fun checkNotificationPermission() {
		when {
			buildVersionProvider.isAtLeastTiramisu() ->
				dialogState.value = Command.RequestNotificationsPermission

			buildVersionProvider.isAtLeastO() ->
				dialogState.value = Command.OpenNotificationSettings

			else -> emitCommand(NavigationRoutes.notificationsSettings().toNavigateCommand())
		}
	}

	/**
	 * Pairs an entity with its section key and its age in whole calendar days, both computed once
	 * in createContentItemsFlow.
	 */
	private data class NotificationEntityWrapper(
		val entity: NotificationEntity,
		val dateGroup: Long,
		val days: Long
	)

	/**
	 * Produces the heterogeneous row list the screen renders; it is rebuilt on every emission of
	 * notifications, the enabled flag or the selection.
	 */
	private fun createContentItemsFlow(): Flow<List<Any>> {
		return Flows.combineLatest(
			notificationRepository.observeUserNotifications(),
			notificationsEnabledState,
			categoriesFlow
		) { notifications: List<NotificationEntity>, enabled: Boolean, categories: List<NotificationCategory> ->

			val filteredNotifications = when {
				// Membership is tested with the same category mapping the chips use, so a selected
				// chip always matches its own notifications.
				categories.isNotEmpty() ->
					notifications.filter { categories.contains(it.toNotificationCategory()) }

				else ->
					notifications
			}

			// Chooses which API-specific button and texts the turned-off banner and the empty item
			// use, following the same version checks as checkNotificationPermission.
			val turnOffButtonType: NotificationsTurnedOffItem.ButtonType = when {
				buildVersionProvider.isAtLeastTiramisu() -> NotificationsTurnedOffItem.ButtonType.Tiramisu
				buildVersionProvider.isAtLeastO() -> NotificationsTurnedOffItem.ButtonType.Oreo
				else -> NotificationsTurnedOffItem.ButtonType.None
			}

			val list: MutableList<Any> = mutableListOf()

			// Tests the unfiltered list, so when a filter matches nothing the result holds no
			// empty item, only the turned-off banner if notifications are disabled.
			if (notifications.isNotEmpty()) {

				// Captured once per emission so every row and header in one rebuild measures age
				// against the same instant.
				val now = Instant.now()

				val sections = filteredNotifications
					.map { notification: NotificationEntity ->
						val receiveDate = Instant.ofEpochMilli(notification.receiveTime)
							.atZone(ZoneId.systemDefault()).toLocalDate()
						val nowDate = now.atZone(ZoneId.systemDefault()).toLocalDate()
						// Counts calendar days in the device's time zone, so a notification from
						// 23:50 yesterday is 1 day old at 00:10 today.
						val daysDifference = ChronoUnit.DAYS.between(receiveDate, nowDate)

						// single days for the last week, then one group per week, month and year
						val section = when {
							// Keys never overlap across ranges: 0–6 days give 0–6, 7–31 days give
							// 7–10 (14 → 8), 32–364 give 32–42 (364 → 42), 365 and more give 365+
							// (730 → 366).
							daysDifference > 364 -> 364 + daysDifference / 365
							daysDifference > 31 -> 31 + daysDifference / 31
							daysDifference <= 6 -> daysDifference
							else -> 6 + daysDifference / 7
						}

						NotificationEntityWrapper(
							entity = notification,
							dateGroup = section,
							days = daysDifference
						)
					}

				// The banner goes first, above all headers, and only while the list is non-empty;
				// the empty case shows this through the empty item's texts instead.
				if (!enabled) {
					list.add(
						NotificationsTurnedOffItem(
							buttonType = turnOffButtonType
						)
					)
				}

				// groupBy keeps keys in order of first appearance and items in their original
				// order, so section order follows the order the repository emits.
				val groupedNotifications = sections.groupBy { it.dateGroup }

				// Each header is formatted from the age of the group's first entry, so a 14–20 day
				// group whose first item is 16 days old is labelled as 16 days ago.
				for ((_, group) in groupedNotifications) {
					// First, add the header
					list.add(
						DateHeaderItem(
							dateText = DateTextFormatter.formatDaysAgo(
								time = now.minus(
									group.first().days,
									ChronoUnit.DAYS
								),
								currentTime = now
							)
						)
					)

					for (notification: NotificationEntityWrapper in group) {
						// The tag carries the entity id, which onNotificationClick and
						// onNotificationMenuClick cast back to String, so it must stay a String.
						list.add(
							NotificationItem(
								title = notification.entity.title,
								message = notification.entity.message,
								receiveTime = notification.entity.receiveTime,
								hasBeenRead = notification.entity.readTime != null,
								notificationCategory = notification.entity.toNotificationCategory(),
								tag = notification.entity.id
							)
						)
					}
				}
			} else {

				// Each branch below assigns all three values; buttonText stays null only when
				// notifications are enabled, so the plain empty state has no button.
				val title: DeferrableString
				val description: DeferrableString
				val buttonText: DeferrableString?

				when {
					enabled -> {
						title = deferrableString(R.string.label_notifications_empty_title)
						description = deferrableString(R.string.label_notifications_empty_description)
						buttonText = null
					}

					else -> {
						title = deferrableString(R.string.label_notifications_turned_off_title)

						// API 33+ gets its own description because the button there requests the
						// permission instead of opening settings.
						description = when (turnOffButtonType) {
							NotificationsTurnedOffItem.ButtonType.Tiramisu ->
								deferrableString(R.string.label_notifications_turned_off_description_api33)

							else ->
								deferrableString(R.string.label_notifications_turned_off_description)
						}

						buttonText = when (turnOffButtonType) {
							NotificationsTurnedOffItem.ButtonType.Tiramisu ->
								deferrableString(R.string.label_notifications_turned_off_allow)

							NotificationsTurnedOffItem.ButtonType.Oreo ->
								deferrableString(R.string.label_notifications_turned_off_system_settings)

							else ->
								deferrableString(R.string.label_notifications_turned_off_settings)
						}
					}
				}

				list.add(
					XDEmptyItem(
						topImageType = EmptyImageType.NOTIFICATIONS,
						title = title,
						subtitle = description,
						buttonText = buttonText
					)
				)
			}

			list
		}
	}

	/**
	 * Navigates back only when the first session value is a success reporting not logged in; a
	 * failed read leaves the screen open.
	 */
	fun checkIfUserIsLoggedIn() {
		viewModelScope.launch {
			when (val result = sessionManager.isLoggedIn().firstAsResult()) {
				is ResponseResult.Failure -> Unit

				is ResponseResult.Success -> try {
					if (!result.value) {
						navigateBack()
					}
				} catch (e: Exception) {
					// failures are ignored
				}
			}
		}
	}

	/**
	 * Must be called after the UI handles a command, otherwise the StateFlow keeps replaying it to
	 * every new collector.
	 */
	fun clearCommand() {
		dialogState.value = null
	}

	fun clearUiMessage() {
		snackbarFlow.value = null
	}

	/**
	 * Only shows the confirmation; the deletion itself waits for deleteAllNotificationsConfirmed.
	 */
	fun showDeleteAllDialog() {
		dialogState.value = Command.ShowDeleteAllDialog
	}

	/**
	 * The failure snackbar's retry reopens the confirmation dialog instead of deleting straight
	 * away; the catch blocks report and surface any exception raised while building the snackbar.
	 */
	fun deleteAllNotificationsConfirmed() {
		viewModelScope.launch {
			when (val result = notificationRepository.removeAllUserNotifications()) {
				is ResponseResult.Failure -> try {
					val cause: Throwable = result.exception
					errorReporter.handleError(cause)
					snackbarFlow.value = cause.snackbarFromThrowable(action = {
						showDeleteAllDialog()
					})
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						showDeleteAllDialog()
					})
				}

				is ResponseResult.Success -> try {
					snackbarFlow.value = R.string.notifications_removed.snackbarFromResource()
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						showDeleteAllDialog()
					})
				}
			}
		}
	}

	/**
	 * Retry calls this method again with the same id, which launches a fresh coroutine.
	 */
	fun deleteNotification(notificationId: String) {
		viewModelScope.launch {
			when (val result = notificationRepository.removeNotification(notificationId)) {
				is ResponseResult.Failure -> try {
					val cause: Throwable = result.exception
					errorReporter.handleError(cause)
					snackbarFlow.value = cause.snackbarFromThrowable(action = {
						deleteNotification(notificationId = notificationId)
					})
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						deleteNotification(notificationId = notificationId)
					})
				}

				is ResponseResult.Success -> try {
					snackbarFlow.value = R.string.notification_removed.snackbarFromResource()
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						deleteNotification(notificationId = notificationId)
					})
				}
			}
		}
	}

	/**
	 * Read-only view of the combined state for the screen; it starts from
	 * NotificationsUIState.empty until every combined source has emitted.
	 */
	val uiState: StateFlow<NotificationsUIState> = uiStateFlow

	/**
	 * Stamps every notification with the current wall-clock time; the list then updates through
	 * the repository stream, not through this result.
	 */
	fun markAllNotificationsAsRead() {
		viewModelScope.launch {
			when (val result = notificationRepository.updateAllNotificationsReadDate(System.currentTimeMillis())) {
				is ResponseResult.Failure -> try {
					val cause: Throwable = result.exception
					errorReporter.handleError(cause)
					snackbarFlow.value = cause.snackbarFromThrowable(action = {
						markAllNotificationsAsRead()
					})
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						markAllNotificationsAsRead()
					})
				}

				is ResponseResult.Success -> try {
					snackbarFlow.value = R.string.notifications_marked_as_read.snackbarFromResource()
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						markAllNotificationsAsRead()
					})
				}
			}
		}
	}

	/**
	 * Stamps one notification with the current time, and retry repeats it for the same id.
	 */
	fun markNotificationAsRead(notificationId: String) {
		viewModelScope.launch {
			when (val result = notificationRepository.updateNotificationReadDate(notificationId, System.currentTimeMillis())) {
				is ResponseResult.Failure -> try {
					val cause: Throwable = result.exception
					errorReporter.handleError(cause)
					snackbarFlow.value = cause.snackbarFromThrowable(action = {
						markNotificationAsRead(notificationId = notificationId)
					})
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						markNotificationAsRead(notificationId = notificationId)
					})
				}

				is ResponseResult.Success -> try {
					snackbarFlow.value = R.string.notification_marked_as_read.snackbarFromResource()
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						markNotificationAsRead(notificationId = notificationId)
					})
				}
			}
		}
	}

	/**
	 * Runs only the permission check; the list refreshes on its own through the repository stream.
	 */
	fun refreshNotifications() {
		checkNotificationPermission()
	}

	/**
	 * Fixed chip order: All, Box, Order, Promotions, HotShot, General; ranks stay between 0 and 5,
	 * so subtracting them gives the comparison sign.
	 */
	private object CategoryFilterComparator : Comparator<NotificationsUIState.Filter> {

		private fun NotificationsUIState.Filter.categoryOrder(): Int =
			when (val notificationFilter = filter) {
				NotificationFilter.AllNotifications -> 0
				is NotificationFilter.Category ->
					when (notificationFilter.category) {
						NotificationCategory.Box -> 1
						NotificationCategory.Order -> 2
						NotificationCategory.Promotions -> 3
						NotificationCategory.HotShot -> 4
						NotificationCategory.General -> 5
					}
			}

		override fun compare(
			f1: NotificationsUIState.Filter,
			f2: NotificationsUIState.Filter
		): Int =
			f1.categoryOrder() - f2.categoryOrder()

	}

	/**
	 * Chooses the new selection from a snapshot of the chips and the selection, then scrolls to
	 * the top whenever the selection changes.
	 */
	fun onFilterChipsClick(notificationCategoryFilter: NotificationsUIState.Filter) {

		val category: NotificationCategory? = when (
			val filter = notificationCategoryFilter.filter
		) {
			NotificationFilter.AllNotifications -> null
			is NotificationFilter.Category -> filter.category
		}

		viewModelScope.launch {
			when (val result = ResponseResults.zip2(
				availableFiltersFlow.firstAsResult(),
				categoriesFlow.firstAsResult()
			)) {
				is ResponseResult.Failure -> Unit

				is ResponseResult.Success -> try {
					val (filters, selectedCategories) = result.value

					// the filters list also holds the "all notifications" chip
					when (category) {
						null -> {
							// filters.size - 1 is the number of category chips; the All chip
							// clears a partial selection and does nothing when All is already on.
							if (selectedCategories.isNotEmpty() && selectedCategories.size != (filters.size - 1)) {
								categoriesFlow.value = emptyList()
								dialogState.value = Command.ScrollToTop
							}
						}

						else -> {
							// Clicking a selected chip removes it; otherwise, if adding it would
							// select every category (3 chips, 2 selected → 2 == 4 - 2), the
							// selection is cleared so All turns on instead.
							categoriesFlow.update { currentCategories ->
								when {
									selectedCategories.contains(category) ->
										currentCategories.filter { selectedCategory -> selectedCategory != category }

									selectedCategories.size == (filters.size - 2) -> emptyList()

									else -> currentCategories + category
								}
							}

							dialogState.value = Command.ScrollToTop
						}
					}
				} catch (e: Exception) {
					// failures are ignored
				}
			}
		}
	}

	/**
	 * Runs a chain of results: load the entity, mark it read if needed, build a navigation
	 * command, then emit it; any failing stage skips the rest and ends in a snackbar whose retry
	 * repeats the whole click.
	 */
	fun onNotificationClick(item: NotificationItem) {
		viewModelScope.launch {
			// NotificationItem.tag holds the entity identifier, set when the rows are built.
			val notificationId = item.tag as String

			val notificationResult: ResponseResult<NotificationEntity> =
				when (val response = notificationRepository.getNotification(notificationId)) {
					is ResponseResult.Failure -> ResponseResult.Failure(response.exception)

					is ResponseResult.Success -> {
						val mapped: ResponseResult<NotificationEntity> = try {
							// A missing entity makes !! throw, which becomes a Failure and reaches
							// the error snackbar.
							ResponseResult.Success(response.value.toNullable()!!)
						} catch (e: Exception) {
							ResponseResult.Failure(e)
						}

						// Cancellation is rethrown so the coroutine stops instead of reporting it
						// as an error.
						if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
							throw mapped.exception
						}

						mapped
					}
				}

			val readResult: ResponseResult<NotificationEntity> = when (notificationResult) {
				is ResponseResult.Failure -> ResponseResult.Failure(notificationResult.exception)

				is ResponseResult.Success -> try {
					val notification: NotificationEntity = notificationResult.value

					// Already-read notifications keep their original read time; withValue carries
					// the entity on only if the update succeeded.
					val updateResult = if (notification.readTime != null) {
						successUnit()
					} else {
						notificationRepository.updateNotificationReadDate(
							notificationId,
							System.currentTimeMillis()
						)
					}

					updateResult.withValue(notification)
				} catch (e: Exception) {
					ResponseResult.Failure(e)
				}
			}

			val commandResult: ResponseResult<Optional<NavigationCommand>> = when (readResult) {
				is ResponseResult.Failure -> ResponseResult.Failure(readResult.exception)

				is ResponseResult.Success -> try {
					val notification: NotificationEntity = readResult.value

					// The same prefixes as toNotificationCategory; ids without them need a
					// non-null payload, and a null one throws here and ends in the error snackbar.
					if (!notification.id.startsWith("accengage_")
						&& !notification.id.startsWith("salesforce_")
						&& !notification.id.startsWith("boxalarm_")
					) {
						val hiddenParams: HiddenParams =
							HiddenParamsParser.parse(notification.data!!)

						when (hiddenParams.actionType) {
							// GENERAL notifications open nothing; other action types ask the
							// dispatcher for a command, whose result is wrapped as an Optional.
							HiddenParams.ActionType.GENERAL -> ResponseResult.Success<Optional<NavigationCommand>>(None)

							else -> hiddenParamsNotificationDispatcher
								.getNavigationCommandForHiddenParams(hiddenParams)
								.toOptional()
						}
					} else {
						// Prefixed ids treat the payload as a URL opened with an action-view
						// intent; a null payload gives an empty Optional and no navigation.
						ResponseResult.Success(
							Optional.toOptional(notification.data?.let { payload -> NavigationCommand.OpenActionViewIntentWithUrl(payload) })
						)
					}
				} catch (e: Exception) {
					ResponseResult.Failure(e)
				}
			}

			when (commandResult) {
				is ResponseResult.Failure -> try {
					val cause: Throwable = commandResult.exception
					errorReporter.handleError(cause)
					snackbarFlow.value = cause.snackbarFromThrowable(action = {
						onNotificationClick(item = item)
					})
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						onNotificationClick(item = item)
					})
				}

				is ResponseResult.Success -> try {
					// An empty Optional means the click only marked the notification as read.
					val navigationCommand: NavigationCommand? = commandResult.value.toNullable()
					if (navigationCommand != null) {
						emitCommand(navigationCommand)
					}
				} catch (e: Exception) {
					errorReporter.handleError(e)
					snackbarFlow.value = e.snackbarFromThrowable(action = {
						onNotificationClick(item = item)
					})
				}
			}
		}
	}

	/**
	 * Builds the NavDirections inline, so the drawer's action id and argument bundle come from
	 * this method alone.
	 */
	private fun openNotificationsDrawer(initialRoute: NotificationsDialogRoutes): NavigationCommand =
		object : NavDirections {
			override val actionId: Int = R.id.openNotificationsDrawerRouterHostFragment
			override val arguments = NotificationsDrawerRouterHostFragmentArgs(initialRoute).toBundle()
		}.toNavigateCommand()

	/**
	 * The tag is cast to String here just as in onNotificationClick, so the options drawer
	 * receives the entity id.
	 */
	fun onNotificationMenuClick(item: NotificationItem) {
		emitCommand(
			openNotificationsDrawer(NotificationsDialogRoutes.NotificationOptions(item.tag as String))
		)
	}

	fun onNotificationsTurnedOffButtonClick() {
		checkNotificationPermission()
	}

	fun onNotificationsPermissionDenied() {
		snackbarFlow.value = R.string.notifications_permission_denied
			.snackbarFromResource()
	}

	fun onNotificationsPermissionGranted() {
		snackbarFlow.value = R.string.notifications_permission_granted
			.snackbarFromResource()
	}

	/**
	 * Opens the settings drawer only if at least one notification exists, matching when
	 * showToolbarMenu is true; a failed read does nothing.
	 */
	fun onToolbarActionIconClick() {
		viewModelScope.launch {
			when (val result = notificationsFlow.firstAsResult()) {
				is ResponseResult.Failure -> Unit

				is ResponseResult.Success -> try {
					if (result.value.isNotEmpty()) {
						emitCommand(
							openNotificationsDrawer(NotificationsDialogRoutes.Settings)
						)
					}
				} catch (e: Exception) {
					// failures are ignored
				}
			}
		}
	}

	/**
	 * Stores the refresh flag in refreshingState, which uiStateFlow does not combine.
	 */
	fun setRefreshing(refreshing: Boolean) {
		refreshingState.value = refreshing
	}

	fun onToolbarNavigationIconClick() {
		navigateBack()
	}

	fun onEmptyButtonClick() {
		checkNotificationPermission()
	}

	/**
	 * Logs one of two analytics events depending on the toggle's new state.
	 */
	fun trackNotificationsToggle(isEnabled: Boolean) {
		if (isEnabled) {
			analyticsEvents.logCheckoutStart()
		} else {
			analyticsEvents.logBannerShow()
		}
	}

	fun onToolbarCollapsed(collapsed: Boolean) {
		toolbarCollapsedState.value = collapsed
	}

	/**
	 * Fed by the screen; false keeps the turned-off banner above the list and the turned-off empty
	 * item when the list is empty.
	 */
	fun updateNotificationsEnabled(isEnabled: Boolean) {
		notificationsEnabledState.value = isEnabled
	}
}
