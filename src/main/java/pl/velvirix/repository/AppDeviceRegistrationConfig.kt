package pl.velvirix.repository

import pl.velvirix.lib_repository.DeviceRegistrationConfig

/**
 * The app's device registration settings, bound as DeviceRegistrationConfig.
 */
class AppDeviceRegistrationConfig : DeviceRegistrationConfig
