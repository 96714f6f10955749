package pl.velvirix.ui

/**
 * Implemented by the activity that owns the global loading bar.
 */
interface LoadingIndicatorHost {
    fun setLoadingVisible(isVisible: Boolean)
}
