/*
 * Declares a source of list content of type I: three observable state flows, a flow of the
 * optional item list, suspend calls to load, refresh and fetch, and a clear call.
 */
package pl.velvirix.lib_ui_common.repository

import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.error.UIError

interface PageContentRepository<I> {
    fun observeState(): Flow<Boolean>
    fun observeLoading(): Flow<Optional<UIError>>
    fun observeErrors(): Flow<Optional<Int>>

    fun clear()

    suspend fun loadContent()
    suspend fun refresh()
    suspend fun fetchResult(): ResponseResult<Unit>

    /**
     * Optional lets the flow emit an explicit empty value before any list exists.
     */
    val content: Flow<Optional<List<I>>>
}
