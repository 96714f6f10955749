/*
 * Thin pass-through over the news API service and a string-list preference store, where each
 * suspend call forwards its arguments and returns the API's ResponseResult unchanged.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.StringListPreferences
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.News
import pl.velvirix.lib_service.model.NewsHeader
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.service.news.NewsApiService

class NewsCommentsRepository(
    private val newsApiService: NewsApiService,
    private val commentsPreferencesDataStore: StringListPreferences
) {
    /**
     * Keeps no copy of its own, so every get reads and every set overwrites
     * commentsPreferencesDataStore.recent.
     */
    var commentIds: List<String>
        get() = commentsPreferencesDataStore.recent
        set(value) {
            commentsPreferencesDataStore.recent = value
        }

    /**
     * Only author and comment are filled in, and the other three CommentUpdate fields are sent as
     * null.
     */
    suspend fun addComment(newsId: String, author: String, comment: String): ResponseResult<Unit> =
        newsApiService.addComment(newsId, CommentUpdate(author, comment, null, null, null))

    suspend fun getNews(newsId: String): ResponseResult<News> =
        newsApiService.getNews(newsId)

    /**
     * The page argument reaches the service as currentPage, and null sort, pageSize or page values
     * are passed on as null.
     */
    suspend fun getNewsList(
        sections: List<String>,
        sort: String? = null,
        pageSize: Int? = null,
        page: Int? = null
    ): ResponseResult<QueryResult<NewsHeader>> =
        newsApiService.getNewsList(
            sections = sections,
            sort = sort,
            pageSize = pageSize,
            currentPage = page
        )
}
