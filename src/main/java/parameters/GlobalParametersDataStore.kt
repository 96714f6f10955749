package parameters

import kotlinx.coroutines.flow.Flow

/**
 * Key-value store for the global parameters.
 */
interface GlobalParametersDataStore {
    suspend fun putValue(key: String, value: String)

    fun getData(): Flow<Map<String, String>>
}
