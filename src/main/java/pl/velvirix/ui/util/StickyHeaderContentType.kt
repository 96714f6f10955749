package pl.velvirix.ui.util

/**
 * Items that share a content type can reuse each other's compositions in lazy lists. This value
 * must therefore differ from the content type of any other item kind.
 */
internal object StickyHeaderContentType {
    /**
     * Content type of sticky header items.
     */
    const val CONTENT_TYPE = "FadingEdgeStickyHeaderItemContentType"
}
