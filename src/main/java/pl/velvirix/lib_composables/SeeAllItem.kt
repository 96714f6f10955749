package pl.velvirix.lib_composables

/**
 * List entry that stands for the "see all" row drawn by [SeeAll]; it carries no data.
 */
object SeeAllItem
