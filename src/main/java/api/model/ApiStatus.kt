package api.model

/**
 * Sealed: all subtypes must be declared in this package and module.
 */
internal sealed class ApiStatus
