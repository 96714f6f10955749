package pl.velvirix.feature.news.list.composables

/**
 * List item that stands for "no news": NewsListViewModel emits it when loading ended with no items
 * and no error, and NewsListScreen draws the EmptyList placeholder for it.
 */
object EmptyListItem
