/*
 * Contract for fetching one string asynchronously, with failure reported as a result.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult

interface StringValueProvider {
    suspend fun provideString(): ResponseResult<String>
}
