/*
 * Exposes the global parameters endpoints as suspend calls on ioDispatcher and converts each
 * network response into a ResponseResult. Before the parameter list reaches callers, it is
 * reshaped into an id-to-value map.
 */
package pl.velvirix.lib_service.service.global_parameters

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DictionariesDto
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import java.util.LinkedHashMap

class GlobalParametersApiService(
    private val globalParametersApi: GlobalParametersApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getDictionaries(): ResponseResult<DictionariesDto> =
        withContext(ioDispatcher) {
            // Dictionaries are always requested for the fixed "Android" display profile.
            globalParametersApi.getDictionaries(displayProfile = "Android")
                .toGenericErrorCollectionResponse()
        }

    suspend fun getGlobalParameters(): ResponseResult<Map<String, String>> =
        withContext(ioDispatcher) {
            // The transform receives the parameter list and builds a map keyed by each parameter's
            // id.
            globalParametersApi.getGlobalParameters()
                .toGenericErrorCollectionResponse()
                .mapCatching { globalParameters ->
                    // keeps the order in which the parameters were returned
                    LinkedHashMap<String, String>()
                        .apply {
                            for (glob in globalParameters)
                                // A repeated id overwrites the earlier value but keeps its first
                                // position, so ids a=1, b=2, a=3 give {a=3, b=2}.
                                put(glob.id, glob.value)
                        }
                }
        }

    suspend fun getGooglePayConfiguration(): ResponseResult<GooglePayConfiguration> =
        withContext(ioDispatcher) {
            globalParametersApi.getGooglePayConfiguration()
                .toGenericErrorCollectionResponse()
        }

}
