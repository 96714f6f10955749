/*
 * Reports loading while either the initial load or a page load is running.
 */
package pl.velvirix.ui.feature.product.comments

private fun combineLoading(
    isInitialLoading: Boolean,
    isPageLoading: Boolean
) = isInitialLoading || isPageLoading
