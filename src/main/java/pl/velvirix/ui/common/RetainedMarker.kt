/*
 * Runtime-retained marker annotation, readable through reflection wherever it is applied.
 */
package pl.velvirix.ui.common

@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedMarker
