package pl.velvirix.ui.feature.notifications

import android.app.Application
import java.time.Instant
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.ui.feature.notifications.items.NotificationItem

/** The inbox lists the received notifications; one can be marked as read and another deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
    }

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun receivedNotificationsAreListedMarkedAsReadAndDeleted() = runTest {
        // The inbox is kept under the signed-in account's id, which the account's fetch stores.
        koin.get<AccountRepository>().saveAccountId("42")
        val repository = koin.get<NotificationRepository>()
        val now = System.currentTimeMillis()
        repository.saveNotificationAsync("params_n1", "Order shipped", "Your parcel is on its way", "ActionType:Orders;OrderId:77", now - 60_000)
        repository.saveNotificationAsync("params_n2", "Price drop", "A watched product is cheaper", "ActionType:ObservedProducts", now)
        val viewModel = koin.get<NotificationsViewModel>()

        val notifications = viewModel.uiState.first { it.items.count { item -> item is NotificationItem } == 2 }.items
            .filterIsInstance<NotificationItem>()
        assertEquals(listOf("Price drop", "Order shipped"), notifications.map { it.title })
        assertEquals(listOf(false, false), notifications.map { it.hasBeenRead })

        viewModel.markNotificationAsRead("params_n1")
        viewModel.uiState.first { state -> state.items.any { it is NotificationItem && it.tag == "params_n1" && it.hasBeenRead } }
        viewModel.deleteNotification("params_n2")

        val remaining = viewModel.uiState.first { state -> state.items.none { it is NotificationItem && it.tag == "params_n2" } }.items
            .filterIsInstance<NotificationItem>()
        assertEquals(listOf("params_n1" to true), remaining.map { it.tag to it.hasBeenRead })
    }

    /** The inbox's day headers change at the phone's own midnight, not at UTC's. */
    @Test
    fun aDayEndsAtLocalMidnight() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"))
        // 00:30 on 21 December in Warsaw, still the 20th in UTC; read at 10:00 the same morning.
        val justAfterMidnight = Instant.parse("2026-12-20T23:30:00Z")
        val morning = Instant.parse("2026-12-21T09:00:00Z")
        assertEquals(ResourceDeferrableString(R.string.dzisiaj), DateTextFormatter.formatDaysAgo(justAfterMidnight, morning))
        // 23:30 the evening before is yesterday, though UTC puts it on the same day as 00:30.
        val lateEvening = Instant.parse("2026-12-20T22:30:00Z")
        assertEquals(ResourceDeferrableString(R.string.wczoraj), DateTextFormatter.formatDaysAgo(lateEvening, justAfterMidnight))
    }
}
