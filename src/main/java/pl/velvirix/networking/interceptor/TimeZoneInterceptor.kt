package pl.velvirix.networking.interceptor

import java.time.ZoneId

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's time zone id (e.g. "Europe/Warsaw") in the timezone header. The zone is read
 * per request, so a change of the device setting applies to the next call.
 */
class TimeZoneInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("timezone", ZoneId.systemDefault().id)
            .build()

        return chain.proceed(request)
    }
}
