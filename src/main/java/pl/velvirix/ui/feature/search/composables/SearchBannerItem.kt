/*
 * Wraps a banner's photo URL and an optional untyped tag behind read accessors.
 */
package pl.velvirix.ui.feature.search.composables

data class SearchBannerItem constructor(
    private val photoUrl: String,
    private val tag: Any? = null
) {
    fun readPhotoUrl() = photoUrl
    fun readTag() = tag
}
