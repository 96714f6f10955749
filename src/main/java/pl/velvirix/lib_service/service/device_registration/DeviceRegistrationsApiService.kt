/*
 * Runs the device registration call on a background dispatcher and turns its network response into
 * a ResponseResult for callers.
 */
package pl.velvirix.lib_service.service.device_registration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DeviceRegistration
import pl.velvirix.lib_service.model.DeviceRegistrationUpdate
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

/**
 * ioDispatcher defaults to Dispatchers.IO and can be swapped through the constructor, for example
 * for a test dispatcher.
 */
class DeviceRegistrationsApiService(
    private val devicesRegistrationApi: DeviceRegistrationApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun createOrUpdateRegistration(
        update: DeviceRegistrationUpdate
    ): ResponseResult<DeviceRegistration> =
        withContext(ioDispatcher) {
            // Errors arrive as an ErrorCollection and are folded into the generic ResponseResult
            // form.
            devicesRegistrationApi.createOrUpdateRegistration(update)
                .toGenericErrorCollectionResponse()
        }

}
