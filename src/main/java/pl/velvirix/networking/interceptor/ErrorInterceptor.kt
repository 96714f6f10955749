/*
 * Inspects failed responses and posts UI events on the shared event bus. An invalid_token
 * challenge means session expired, a 403 with an UnsupportedVersion error code means unsupported
 * version, and a 429 with a parsed message means a background error. The response is always passed
 * on unchanged.
 */
package pl.velvirix.networking.interceptor

import com.squareup.moshi.Moshi

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.error.UIError

import timber.log.Timber

class ErrorInterceptor(
    private val globalMessageDispatcher: UiEventBus,
    private val moshi: Moshi
) : Interceptor {

    /**
     * Any parse failure, including a null result, yields an empty ErrorCollection.
     */
    private fun parseErrorCollection(responseBodyString: String): ErrorCollection {
        return try {
            val errorAdapter = moshi.adapter(ErrorCollection::class.java)
            errorAdapter.fromJson(responseBodyString)!!
        } catch (e: Exception) {
            Timber.d(e, "Error while parsing error body")
            ErrorCollection(null, null)
        }
    }

    private fun hasUnsupportedVersion(errorCollection: ErrorCollection): Boolean =
        errorCollection.errors?.any { (it.code == "UnsupportedVersion") }.booleanOrFalse()

    private fun isInvalidToken(response: Response): Boolean =
        response.header("www-authenticate").orEmpty().contains("invalid_token")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Branch order matters: an invalid_token header wins over the 403 and 429 checks.
        if (!response.isSuccessful) {
            when {
                isInvalidToken(response) -> {
                    // runBlocking holds the network thread until the event is sent.
                    runBlocking {
                        globalMessageDispatcher.sendEvent(UiEvent.SessionExpired)
                    }
                }

                response.code == 403 -> {
                    val responseBody = response.body!!
                    val body = responseBody.contentType()
                    val errorColection =
                        response.body!!.source().let {
                            // Buffering the whole body and reading a clone of the buffer leaves
                            // the body unread for the caller.
                            it.request(Long.MAX_VALUE)
                            parseErrorCollection(it.buffer.clone().readUtf8())
                        }
                    if (hasUnsupportedVersion(errorColection)) {
                        runBlocking {
                            globalMessageDispatcher.sendEvent(UiEvent.UnsupportedVersion)
                        }
                    }
                }
                // No event is sent if parsing fails or the collection has no message.
                response.code == 429 -> {
                    val body = response.body?.contentType()
                    val msg = response.body?.source()
                        ?.let {
                            it.request(Long.MAX_VALUE)
                            parseErrorCollection(it.buffer.clone().readUtf8())
                        }
                        ?.message
                    msg?.let { value ->
                        runBlocking {
                            globalMessageDispatcher.sendEvent(UiEvent.BackgroundError(UIError(value.toDeferrableString())))
                        }
                    }
                }
            }
        }

        return response
    }
}
