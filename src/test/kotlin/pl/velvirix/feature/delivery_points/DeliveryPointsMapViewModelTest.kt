package pl.velvirix.feature.delivery_points

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DrawerState
import pl.velvirix.lib_common.model.DeliveryPointsProvider

/** Picking a parcel locker on the map: the points of the visible area, then a point's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPointsMapViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private var pointsResponse = MockResponse().setBody(
        """{"Items":[""" +
            point("KRA01M", "50.06", "19.94", available = true) + "," +
            point("KRA02M", "50.07", "19.95", available = false) +
            """],"TotalCount":2,"TotalPages":1,"Page":1}"""
    )

    private fun point(id: String, latitude: String, longitude: String, available: Boolean) =
        """{"Id":"$id","City":"Kraków","PostCode":"30-001","Street":"Długa","BuildingNumber":"1",""" +
            """"LocationDescription":"Przy sklepie","GeoLocation":{"Latitude":$latitude,"Longitude":$longitude},""" +
            """"Provider":"InPost","Type":"Paczkomat","IsAvailable":$available,"IsActive":true,""" +
            """"StatusMessage":"Locker under maintenance","TypeLabel":"Paczkomat"}"""

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, DeliveryPointsModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/DeliveryPoints") -> pointsResponse
                    path.endsWith("/DeliveryPoints/KRA01M") -> MockResponse().setBody(point("KRA01M", "50.06", "19.94", true))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    // The list and the map's markers are built through different flows, so a test waits for both.
    private fun viewModel() = koin.get<DeliveryPointsMapViewModel> {
        parametersOf(DeliveryPointsProvider.InPost, false, "")
    }

    @Test
    fun pickingALockerOnTheMapShowsItsDetails() = runTest {
        val viewModel = viewModel()
        val listed = viewModel.uiState.first { it.deliveryPointsList.size == 2 && it.mapData.markers.size == 2 }
        assertEquals(listOf("KRA01M", "KRA02M"), listed.mapData.markers.map { it.id })
        assertEquals("Paczkomat, KRA01M", listed.deliveryPointsList.first().name)

        viewModel.onMarkerClick(listed.mapData.markers.first())

        val details = viewModel.uiState.first { it.drawerState is DrawerState.PointDetailsState }
            .drawerState as DrawerState.PointDetailsState
        assertEquals("Paczkomat KRA01M", details.data.name)
        assertEquals("Długa", details.data.street)
        assertEquals(true, details.canBeChosen)
    }

    @Test
    fun anUnavailableLockerIsNotSelectedAndItsStatusIsShown() = runTest {
        val viewModel = viewModel()
        val listed = viewModel.uiState.first { it.deliveryPointsList.size == 2 && it.mapData.markers.size == 2 }

        viewModel.onMarkerClick(listed.mapData.markers.last())

        val state = viewModel.uiState.first { it.uiMessage != null }
        assertEquals("Locker under maintenance", state.uiMessage!!.message.resolve(ApplicationProvider.getApplicationContext()))
        assertEquals(false, state.drawerState is DrawerState.PointDetailsState)
    }

    @Test
    fun aFailedSearchShowsAnErrorAndNoPoints() = runTest {
        pointsResponse = MockResponse().setResponseCode(500)
        val viewModel = viewModel()

        val state = viewModel.uiState.first { it.uiMessage != null }
        assertNotNull(state.uiMessage)
        assertEquals(emptyList<Any>(), state.mapData.markers)
    }
}
