/*
 * Singleton callback that takes a PhotoData and discards it without reading it.
 */
package pl.velvirix.feature.product.comments.add

internal object NoOpEventConsumerG : (PhotoData) -> Unit {
    override fun invoke(photo: PhotoData) {
    }
}
