/*
 * ApiStatus case holding a Throwable; internal, so visible only within this module.
 */
package api.model

internal data class ApiError(
    val throwable: Throwable
) : ApiStatus()
