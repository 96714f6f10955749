package pl.velvirix.ui

/**
 * Marks design system components whose API may still change; callers opt in to use them.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ExperimentalXDFoundationApi
