package pl.velvirix.networking.interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces OkHttp's default User-Agent with one naming the app, its version and the device, e.g.
 * "Shop/1.135.0 (Android 14; Google Pixel 8)".
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", USER_AGENT)
            .build()

        return chain.proceed(request)
    }

    companion object {
        val USER_AGENT = "${ShopPlaceholderInterceptor.SHOP}/${ClientVersionInterceptor.CLIENT_VERSION.joinToString(".")} " +
            "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
