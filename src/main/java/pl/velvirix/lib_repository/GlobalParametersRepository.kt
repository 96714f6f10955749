package pl.velvirix.lib_repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import parameters.GlobalParametersDataStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApiService

/**
 * Global parameters of the shop, read from the GlobalParameters endpoint and kept in memory until
 * [clear]. Values saved through [saveValue] override the server ones while the custom values are
 * switched on (key [CUSTOM_ENABLED_KEY] holds "true").
 */
class GlobalParametersRepository(
    private val globalParametersApiService: GlobalParametersApiService,
    private val globalParametersDataStore: GlobalParametersDataStore,
) {

    /**
     * A parameter the app reads; [key] is its id in the GlobalParameters response and in the store
     * of custom values.
     */
    sealed class Parameter(val key: String, val name: String, val type: Type) {
        enum class Type { String, Boolean }

        object BoxRegulationsUrl : Parameter("BoxRegulationsUrl", "Box regulations URL", Type.String)
        object ContactPhoneNumber : Parameter("ContactPhoneNumber", "Contact phone number", Type.String)
        object IsBoxActivated : Parameter("IsBoxActivated", "Box activated", Type.Boolean)
        object IsWhatsAppEnabled : Parameter("IsWhatsAppEnabled", "WhatsApp enabled", Type.Boolean)
        object OnlyFreeShipmentMobile : Parameter("OnlyFreeShipmentMobile", "Only free shipment", Type.Boolean)
        object TradeInWebUrl : Parameter("TradeInWebUrl", "Trade-in web URL", Type.String)
        object WhatsAppContactNumber : Parameter("WhatsAppContactNumber", "WhatsApp contact number", Type.String)
    }

    private var cachedParameters: Map<String, String>? = null
    private var cachedGooglePayConfiguration: GooglePayConfiguration? = null

    /**
     * None when the server does not send the parameter. A failed fetch is returned as is and is
     * retried on the next call.
     */
    suspend fun getParameter(parameter: Parameter): ResponseResult<Optional<String>> {
        val customValues = globalParametersDataStore.getData().first()
        if (customValues[CUSTOM_ENABLED_KEY]?.toBoolean() == true) {
            customValues[parameter.key]?.let { return Some(it).toSuccess() }
        }
        return getParameters().mapCatching { it[parameter.key].toOptional() }
    }

    private suspend fun getParameters(): ResponseResult<Map<String, String>> =
        cachedParameters?.toSuccess()
            ?: globalParametersApiService.getGlobalParameters().onSuccess { cachedParameters = it }

    suspend fun fetchGooglePayConfiguration(): ResponseResult<GooglePayConfiguration> =
        cachedGooglePayConfiguration?.toSuccess()
            ?: globalParametersApiService.getGooglePayConfiguration()
                .onSuccess { cachedGooglePayConfiguration = it }

    /** The custom values, including the [CUSTOM_ENABLED_KEY] switch. */
    fun observeValues(): Flow<Map<String, String>> = globalParametersDataStore.getData()

    fun availableParameters(): List<Parameter> = listOf(
        Parameter.BoxRegulationsUrl,
        Parameter.ContactPhoneNumber,
        Parameter.IsBoxActivated,
        Parameter.IsWhatsAppEnabled,
        Parameter.OnlyFreeShipmentMobile,
        Parameter.TradeInWebUrl,
        Parameter.WhatsAppContactNumber,
    )

    suspend fun saveValue(key: String, value: String) {
        globalParametersDataStore.putValue(key, value)
    }

    /** Drops the values read from the server; the custom values stay stored. */
    fun clear() {
        cachedParameters = null
        cachedGooglePayConfiguration = null
    }

    companion object {
        const val CUSTOM_ENABLED_KEY = "global_parameters_custom_enabled"
    }
}
