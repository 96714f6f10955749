/*
 * Wraps NewsApi so callers get a ResponseResult instead of a raw NetworkResponse. Each method
 * switches to ioDispatcher, makes the one matching API call and converts its result through
 * toGenericErrorCollectionResponse. The dispatcher is a constructor parameter that defaults to
 * Dispatchers.IO, so another one can be injected.
 */
package pl.velvirix.lib_service.service.news

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.News
import pl.velvirix.lib_service.model.NewsHeader
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class NewsApiService(private val newsApi: NewsApi, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun addComment(id: String, commentUpdate: CommentUpdate): ResponseResult<Unit> {
        return withContext(ioDispatcher) {
            newsApi.addComment(id, commentUpdate).toGenericErrorCollectionResponse()
        }
    }

    suspend fun getNews(id: String): ResponseResult<News> {
        return withContext(ioDispatcher) {
            newsApi.getNews(id).toGenericErrorCollectionResponse()
        }
    }

    suspend fun getNewsList(sections: List<String>?, sort: String?, pageSize: Int?, currentPage: Int?): ResponseResult<QueryResult<NewsHeader>> {
        return withContext(ioDispatcher){
            // A null list stays null, so the sections parameter is dropped from the request;
            // otherwise the entries are joined with commas, so listOf("a", "b") is sent as "a,b".
            newsApi.getNewsList(sections?.joinToString(","), sort, pageSize, currentPage).toGenericErrorCollectionResponse()
        }
    }
}
