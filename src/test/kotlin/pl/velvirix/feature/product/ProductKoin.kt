package pl.velvirix.feature.product

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.Koin
import org.koin.core.module.Module
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin

/**
 * The app's Koin modules against [server] with [feature] (productModule unless given) on top.
 * The chat manager behind the product screens schedules its work through WorkManager, so that is
 * set up first (once: it outlives the test's application).
 */
internal fun startProductKoin(server: MockWebServer, feature: Module = productModule("https://www.shop.example")): Koin {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    if (runCatching { WorkManager.getInstance(context) }.isFailure) {
        WorkManager.initialize(context, Configuration.Builder().build())
    }
    return startNetworkKoin(server).also { loadAppKoinModules(it, feature) }
}

/**
 * Answers each request with the body of the first route whose "METHOD path-end" matches it (the
 * path without the query); anything else gets 404.
 */
internal fun routes(vararg bodies: Pair<String, String>) = object : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        return bodies.firstOrNull { (route, _) ->
            val (method, end) = route.split(" ", limit = 2)
            request.method == method && path.endsWith(end)
        }?.let { MockResponse().setBody(it.second) } ?: MockResponse().setResponseCode(404)
    }
}
