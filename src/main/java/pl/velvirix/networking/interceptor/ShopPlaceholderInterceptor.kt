package pl.velvirix.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the `{shop}` path segment that the API paths carry (for example "api/v1/{shop}/Baskets")
 * with the shop this app belongs to. Requests without the placeholder pass unchanged.
 */
class ShopPlaceholderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val segments = request.url.pathSegments
        if (PLACEHOLDER !in segments) {
            return chain.proceed(request)
        }

        val url = request.url.newBuilder().apply {
            segments.forEachIndexed { index, segment ->
                if (segment == PLACEHOLDER) setPathSegment(index, SHOP)
            }
        }.build()

        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PLACEHOLDER = "{shop}"

        /**
         * The shop's name, as the app names it (the app_name resource).
         */
        const val SHOP = "Shop"
    }
}
