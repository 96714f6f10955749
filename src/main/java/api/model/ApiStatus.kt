package api.model

/**
 * Sealed: all subtypes must be declared in this package and module.
 */
internal sealed class ApiStatus

/**
 * The request is running.
 */
internal object Loading : ApiStatus()

/**
 * The request finished and the result holds its data.
 */
internal object Success : ApiStatus()
