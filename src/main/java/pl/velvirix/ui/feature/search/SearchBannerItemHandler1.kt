/*
 * Holds a lambda that accepts a SearchBannerItem and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.SearchBannerItem

private val SearchBannerItemHandler1 = { _: SearchBannerItem -> }
