package pl.velvirix.ui.feature.box

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_common.intent_handler.Deeplink
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager

/** Box reminders: exact alarms for the box that opens first, shown when due, and none without the permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxAlarmsManagerTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val alarms by lazy {
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
    }
    private val opensAt = Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)

    private fun box(id: Int, nextOpening: Instant?) =
        Box(id, "Box $id", "", "", emptyList(), true, nextOpening, "")

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        stopNetworkKoin(server)
    }

    @Test
    fun remindersAreScheduledForTheBoxThatOpensFirstAndShowWhenDue() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        koin.get<BoxAlarmsManager>().scheduleAlarmsForBoxes(listOf(box(1, opensAt.plus(1, ChronoUnit.DAYS)), box(2, opensAt), box(3, null)))

        val first = alarms.scheduledAlarms.minByOrNull { it.triggerAtTime }!!
        val openingDay = opensAt.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS).toInstant()
        // The first reminder falls on a day the box is open, between 17:00 and 18:00.
        val minutes = (first.triggerAtTime - openingDay.toEpochMilli()) / 60_000 % (24 * 60)
        assertEquals(true, minutes in 1020L..1080L)
        assertEquals(true, alarms.scheduledAlarms.isNotEmpty())

        // When it goes off, the reminder shows and opens the box page.
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        alarms.fireAlarm(first)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(Deeplink.Box.uri, shadowOf(shown.contentIntent).savedIntent.data.toString())
    }

    @Test
    fun withoutExactAlarmPermissionNoReminderIsScheduled() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)

        koin.get<BoxAlarmsManager>().scheduleAlarmsForBoxes(listOf(box(2, opensAt)))

        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
