/*
 * A runtime-retained annotation that carries an ApiExceptionType, readable through reflection.
 */
package app.errors

import pl.velvirix.lib_service.ApiExceptionType

@Retention(AnnotationRetention.RUNTIME)
annotation class ApiError2(val type: ApiExceptionType)
