/*
 * Abstracts access to a device model string and a two-string model info pair.
 */
package pl.velvirix.lib_repository

interface DeviceModelRepository {
    val model: String
    fun getModelInfo(): Pair<String, String>
}
