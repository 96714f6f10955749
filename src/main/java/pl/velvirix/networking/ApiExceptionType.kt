/*
 * Declares two API exception kinds: a global one and a token one.
 */
package pl.velvirix.networking

enum class ApiExceptionType {
    GLOBAL_ERROR,
    TOKEN_ERROR
}
