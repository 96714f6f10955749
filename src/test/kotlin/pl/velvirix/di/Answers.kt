package pl.velvirix.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The mock server's answers, keyed by the method and the end of the path ("GET /Account"), and the
 * requests it received; anything else gets a 404.
 */
internal class Answers : Dispatcher() {
    private val answers = mutableMapOf<String, MockResponse>()
    private val received = mutableListOf<RecordedRequest>()

    operator fun set(key: String, response: MockResponse) = synchronized(this) { answers[key] = response }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        received += request
        answers.entries.firstOrNull { (key, _) -> request.matches(key) }?.value
            ?: MockResponse().setResponseCode(404)
    }

    val all: List<RecordedRequest> get() = synchronized(this) { received.toList() }

    fun sent(key: String): List<RecordedRequest> = synchronized(this) { received.filter { it.matches(key) } }

    /** Waits (in real time, without blocking the test's dispatcher) for the first request of [key]. */
    suspend fun await(key: String): RecordedRequest = withContext(Dispatchers.IO) {
        val deadline = System.currentTimeMillis() + 10_000
        var request = sent(key).firstOrNull()
        while (request == null) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $key among ${all.map { it.method + " " + it.path }}")
            Thread.sleep(10)
            request = sent(key).firstOrNull()
        }
        request
    }

    private fun RecordedRequest.matches(key: String) =
        key.substringBefore(' ') == method && requestUrl!!.encodedPath.endsWith(key.substringAfter(' '))
}
