/*
 * Annotation that attaches an ApiExceptionType to the element it marks.
 */
package mz

annotation class ApiError2(val type: pl.velvirix.networking.ApiExceptionType)
