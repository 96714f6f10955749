/*
 * Suspend function object that returns an already known value as a Success, with no fetch
 * involved.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_common.util.ResponseResult

private class ProductResultLambda(
    private val response: ua.b
) : suspend () -> ResponseResult<ua.b> {
    override suspend operator fun invoke(): ResponseResult<ua.b> {
        return ResponseResult.Success(value = this.response)
    }
}
