package pl.velvirix.lib_repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.dataModule
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.di.storageModule
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.repository.repositoryModule

/** The basket the app's Koin graph builds is read from the backend and its item ids are published. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketRepositoryTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        loadKoinModules(listOf(dataModule, storageModule, repositoryModule))
    }

    @After
    fun tearDown() = stopNetworkKoin(server)

    @Test
    fun basketIsReadForTheAndroidChannelAndItsItemIdsArePublished() = runTest {
        server.enqueue(
            MockResponse().setBody(
                """{"BasketToken":"b-1","ProductsCount":2,"Items":[""" +
                    """{"Id":"i-1","ProductId":"p-1","Count":2,"Price":{"GrossValue":24.6,"NetValue":20.0,"TaxValue":4.6},""" +
                    """"ProductHeader":{"Id":"p-1","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":24.6,"IsPriceVisible":true}}}]}"""
            )
        )
        val repository = koin.get<BasketRepository>()

        val basket = (repository.getBasket("b-1") as ResponseResult.Success).value

        assertEquals("b-1", basket.basketToken)
        assertEquals(2, basket.items!!.single().count)
        assertEquals(listOf("p-1"), repository.basketState.first())
        assertEquals("/mobileapi.store.example/api/v1/Shop/Baskets/b-1?displayProfile=Android", server.takeRequest().path)
    }
}
