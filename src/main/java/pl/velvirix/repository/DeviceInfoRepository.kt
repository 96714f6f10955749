/*
 * Reports the device maker and model, read from Build constants on each call.
 */
package pl.velvirix.repository

import android.os.Build
import pl.velvirix.lib_repository.DeviceModelRepository

class DeviceInfoRepository : DeviceModelRepository {
    override fun getModelInfo(): Pair<String, String> =
        Build.MANUFACTURER to Build.MODEL

    override val model: String
        get() = Build.MODEL
}
