/*
 * Pairs a request status with optional data; isLoading checks for Loading.
 */
package api.model

internal data class ApiResult<T>(val status: ApiStatus, val data: T? = null) {
    val isLoading: Boolean
        get() = status == Loading
}
