package pl.velvirix.feature.news.list.composables

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * News header (item) model providing data to the news header view
 * @param tag see [getTagValue]
 * @param newsTitle see [getNewsTitleValue]
 * @param newsPhotoUrl see [getNewsPhotoUrlValue]
 * @param newsHeader see [getNewsHeaderValue]
 * @param newsPublicationTime see [getNewsPublicationTimeValue]
 */
data class NewsHeaderItem(val tag: Any? = null, val newsTitle: String, val newsPhotoUrl: String,
                          val newsHeader: String?, val newsPublicationTime: DeferrableString) {

    /**
     * Value displayed as a news name
     */
    fun getNewsTitleValue() = newsTitle

    /**
     * Value displayed as a news header, can be null or empty
     */
    fun getNewsHeaderValue() = newsHeader

    /**
     * Value containing a url of a news photo displayed as news photo
     */
    fun getNewsPhotoUrlValue() = newsPhotoUrl

    /**
     * Value displayed as a news publication time
     */
    fun getNewsPublicationTimeValue() = newsPublicationTime

    /**
     * Optional tag attached to the data
     */
    fun getTagValue() = tag

}
