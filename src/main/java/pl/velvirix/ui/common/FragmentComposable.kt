package pl.velvirix.ui.common

/**
 * Marks the composable function that draws a fragment's content.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class FragmentComposable
