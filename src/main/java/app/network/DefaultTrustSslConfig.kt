/*
 * Builds an OkHttp client builder whose TLS socket factory uses the platform's default X509 trust
 * manager, the same manager that is handed to OkHttp alongside the factory. Any failure, including
 * a trust manager list with no X509 entry, which makes first() throw, is rethrown wrapped in
 * RuntimeException.
 */
package app.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

abstract class DefaultTrustSslConfig {

    companion object {

        fun createClientBuilder(): OkHttpClient.Builder {
            try {
                // Use the platform's default trust manager to validate certificate chains
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system default trust store.
                trustManagerFactory.init(null as KeyStore?)
                val trustManager: X509TrustManager = trustManagerFactory.trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

                // Install the default trust manager
                val sslContext: SSLContext = SSLContext.getInstance("SSL")
                // Null key managers mean no client certificate is offered, and the fresh
                // SecureRandom supplies the handshake's randomness.
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                // Create an ssl socket factory with the default trust manager
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

                val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                // OkHttp takes the trust manager together with the factory, so it must be the same
                // one the SSL context was initialized with.
                builder.sslSocketFactory(sslSocketFactory, trustManager)

                return builder
            } catch (e: Exception) {
                // Wraps checked exceptions in an unchecked one so callers need not declare them.
                throw RuntimeException(e)
            }
        }

    }
}
