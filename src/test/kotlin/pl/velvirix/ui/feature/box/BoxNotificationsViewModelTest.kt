package pl.velvirix.ui.feature.box

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsViewModel

/** The box reminders' drawers: "no thank you" stops the drawer it was said to, and only that one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxNotificationsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun declinedExactAlarmsStopOnlyTheExactAlarmsDrawer() {
        val repository = koin.get<BoxRepository>()
        koin.get<BoxNotificationsViewModel> { parametersOf(BoxNotificationsDrawerType.EnableBoxExactAlarms) }.onCancelClicked()
        // The Box screen asks for exact alarms only while isNotificationsEnabled, for notifications only while isNotificationsAllowed.
        assertFalse(repository.isNotificationsEnabled)
        assertTrue(repository.isNotificationsAllowed)
    }
}
