/*
 * Keeps string parameters in a Preferences DataStore file named by GlobalParametersSettings.
 * putValue writes one key, and getData streams every stored entry as a name-to-text map.
 */
package pl.velvirix.lib_persistence.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import parameters.GlobalParametersDataStore

internal class GlobalParametersDataStoreImpl(val context: Context) : GlobalParametersDataStore {
    private val Context.dataStore by preferencesDataStore(name = GlobalParametersSettings.SETTINGS_NAME)

    override suspend fun putValue(key: String, value: String) {
        // edit applies the change as one transaction and suspends until it has been written to
        // disk.
        context.dataStore.edit { settings ->
            settings[stringPreferencesKey(key)] = value
        }
    }

    override fun getData(): Flow<Map<String, String>> =
        context.dataStore.data.map { preferences ->
            preferences.asMap().map { (prefKey, prefValue) ->
                prefKey.name to prefValue.toString()
            }.toMap()
        }
}
