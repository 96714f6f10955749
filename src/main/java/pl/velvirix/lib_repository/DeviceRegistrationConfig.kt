package pl.velvirix.lib_repository

/**
 * Device registration settings the app supplies; the app's module binds it, and nothing reads a
 * member of it yet.
 */
interface DeviceRegistrationConfig
