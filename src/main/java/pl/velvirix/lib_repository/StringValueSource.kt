/*
 * Asynchronous string source whose outcome is returned as a success or a failure.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult

interface StringValueSource {
    suspend fun provideString(): ResponseResult<String>
}
