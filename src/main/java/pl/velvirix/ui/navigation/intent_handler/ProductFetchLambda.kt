/*
 * Suspend function object that defers a fetchLastOrder call on the given product handler, passing
 * its stored product id and url when invoked.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_common.util.ResponseResult

private class ProductFetchLambda(
    private val handler: DeepLinkProcessor.ProductHandler,
    private val productId: String,
    private val url: okhttp3.i_2
) : suspend () -> ResponseResult<ua.b> {
    override suspend operator fun invoke(): ResponseResult<ua.b> {
        return this.handler.fetchLastOrder(this.productId, this.url)
    }
}
