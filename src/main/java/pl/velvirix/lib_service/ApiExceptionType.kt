/*
 * Two categories of API failure: global errors and token errors.
 */
package pl.velvirix.lib_service

enum class ApiExceptionType {
    GLOBAL_ERROR,
    TOKEN_ERROR
}
