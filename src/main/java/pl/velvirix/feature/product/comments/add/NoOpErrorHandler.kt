/*
 * Singleton taking a String key and a nullable Exception, discarding both without logging.
 */
package pl.velvirix.feature.product.comments.add

/**
 * No-op error handler.
 */
internal object NoOpErrorHandler : (String, Exception?) -> Unit {
    override fun invoke(key: String, e: Exception?) {
    }
}
