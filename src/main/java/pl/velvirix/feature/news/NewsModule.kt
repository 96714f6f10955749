/*
 * Registers Koin view-model factories for the news feature: the news list, news details, a single
 * comment and a comment list. Each factory reads its arguments by position from the parameters
 * given at injection, so callers must pass them in the order read here. Repository, session,
 * error-reporting and screen-tracking dependencies come from the Koin graph through get(), while
 * date text uses the DateTextFormatter object directly. The details factory also passes a lambda
 * that turns the article parts into one HTML page.
 */
package pl.velvirix.feature.news

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.feature.news.comments.NewsCommentsViewModel
import pl.velvirix.feature.news.comments.comment.NewsCommentViewModel
import pl.velvirix.feature.news.details.NewsDetailsViewModel
import pl.velvirix.feature.news.list.NewsListViewModel
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.HtmlPageBuilder
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.news.NewsType

val newsModule = module {

    // The first parameter is cast unchecked, so it must be a NewsType; the same value goes to both
    // the view model and its data source so they load the same type.
    viewModel { parameterList ->
        val newsType = parameterList.values[0] as NewsType
        NewsListViewModel(
            newsType = newsType,
            dataSource = NewsListViewModel.NewsListSource(
                newsType = newsType,
                newsRepository = get(),
                dateDeferrableStringUtils = DateTextFormatter,
                errorReporter = get()
            ),
            currentScreenManager = get()
        )
    }

    viewModel { parameterList ->
        val newsId = parameterList.values[0] as String
        // Index 1 holds the type, so callers pass the id first and the type second.
        val newsType = parameterList.values[1] as NewsType
        // Resolved once per view model and captured by the HTML lambda below, which uses it to
        // resolve date texts and string resources.
        val context = get<Context>()
        // The system clock is read each time a date is formatted.
        NewsDetailsViewModel(
            newsId = newsId,
            newsType = newsType,
            newsRepository = get(),
            sessionProvider = get(),
            nowProvider = Clock.DEFAULT,
            newsBaseUrl = "https://www.shop.example/aktualnosci/",
            guideBaseUrl = "https://www.shop.example/poradniki/",
            errorReporter = get(),
            analyticsEvents = get(),
            currentScreenManager = get(),
            dateDeferrableStringUtils = DateTextFormatter
        ) { publicationDate, editDate, newsTitle, newsHeader, newsBody ->
            // Wraps the news parts into a standalone HTML page for the details view
            val dateText = publicationDate.resolve(context) + (editDate?.resolve(context)?.lowercase()?.let {
                // The edit date is lowercased and put into the edit-date string resource; with a
                // null edit date the suffix is empty and dateText is only the publication date.
                context.getString(R.string.news_edit_date_format, it)
            }.orEmpty())
            val dateElement = "<div class=\"short-news-body data\">$dateText</div>"
            val titleElement =
                "<div class=\"short-news-body\"><h1><b>$newsTitle</b></h1></div>"
            // The header is inserted as given, with no wrapping, just before the body inside the
            // text div.
            val headerElement = newsHeader
            val contentElement = "<div class=\"text\">$headerElement$newsBody</div>"

            // The parts are nested in a fixed order: date, then title, then header followed by
            // body.
            HtmlPageBuilder.buildHtmlPage(
                websiteBaseUrl = "https://www.shop.example",
                body = "<div class=\"mobile-news\">$dateElement$titleElement$contentElement</div>"
            )
        }
    }

    viewModel { parameterList ->
        NewsCommentViewModel(
            newsId = parameterList.get<String>(0),
            newsRepository = get(),
            sessionProvider = get(),
            errorReporter = get(),
            currentScreenManager = get()
        )
    }

    // Comments take the news id at index 0 and the type at index 1, read with typed get instead of
    // a cast.
    viewModel { parameterList ->
        NewsCommentsViewModel(
            newsId = parameterList.get<String>(0),
            newsType = parameterList.get<NewsType>(1),
            newsRepository = get(),
            sessionProvider = get(),
            errorReporter = get(),
            currentScreenManager = get()
        )
    }

}
