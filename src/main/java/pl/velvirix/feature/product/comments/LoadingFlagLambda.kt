/*
 * Combines two loading flags: the screen counts as loading while either comments or photos are
 * still loading.
 */
package pl.velvirix.feature.product.comments

internal class LoadingFlagLambda {
    suspend operator fun invoke(
        commentsState: Boolean,
        commentsPhotosState: Boolean,
    ): Boolean {
        return (commentsState || commentsPhotosState)
    }
}
