package pl.velvirix.lib_ui_common.repository

import cq.b
import pl.velvirix.lib_common.util.ResponseResult

interface PageContentRepository<I> {
    fun observeState(): b<I>
    fun observeLoading(): b<Boolean>
    fun observeErrors(): b<Throwable>

    fun clear()

    suspend fun loadContent()
    suspend fun refresh()
    suspend fun fetchResult(): ResponseResult<Unit>

    /**
     * Unlike observeState, this stream's element type is nullable, so consumers must handle null.
     */
    val content: b<I?>
}
