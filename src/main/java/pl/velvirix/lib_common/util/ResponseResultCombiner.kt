package pl.velvirix.lib_common.util

/**
 * Joins results: a success only when every result succeeded, otherwise the first failure.
 */
object ResponseResultCombiner {

    fun <A, B> combine(first: ResponseResult<A>, second: ResponseResult<B>): ResponseResult<Pair<A, B>> =
        when (first) {
            is ResponseResult.Failure -> ResponseResult.Failure(first.exception)
            is ResponseResult.Success -> when (second) {
                is ResponseResult.Failure -> ResponseResult.Failure(second.exception)
                is ResponseResult.Success -> ResponseResult.Success(first.value to second.value)
            }
        }
}
