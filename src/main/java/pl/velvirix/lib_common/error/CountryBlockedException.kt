/*
 * Exception with no data, tagged as ApiError, so only its type tells callers anything.
 */
package pl.velvirix.lib_common.error

class CountryBlockedException : Exception(), ApiError
