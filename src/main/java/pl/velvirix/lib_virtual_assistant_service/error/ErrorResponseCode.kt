/*
 * Internal enum of error codes, each holding its wire string in value.
 */
package pl.velvirix.lib_virtual_assistant_service.error

internal enum class ErrorResponseCode(val value: String) {
    RecommendationSessionTimeHasElapsed("RecommendationSessionTimeHasElapsed");
}
