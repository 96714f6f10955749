package pl.velvirix.ui.common

/**
 * A marker that can be applied to any method.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@RetainedMarker
annotation class MethodMarker
