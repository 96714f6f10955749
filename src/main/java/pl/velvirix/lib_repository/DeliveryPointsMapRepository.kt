/*
 * Reads and writes one boolean flag directly on the injected SwitchPreferences, holding no copy of
 * its own.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.SwitchPreferences

class DeliveryPointsMapRepository(private val deliveryPointsMapPreferencesDataStore: SwitchPreferences) {
    fun setDeliveryPointsMapEnabled(value: Boolean) {
        deliveryPointsMapPreferencesDataStore.isEnabled = value
    }

    fun isDeliveryPointsMapEnabled(): Boolean {
        return deliveryPointsMapPreferencesDataStore.isEnabled
    }
}
