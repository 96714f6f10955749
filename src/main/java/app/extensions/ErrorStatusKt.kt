/*
 * Maps failed network calls to MCWErrorStatus values, with an add-card variant that also carries a
 * card id. The Throwable entry points first sort out exceptions without a response. The remaining
 * MCWRetrofitException cases go to the getters, which read the JSON error body with Gson. Any
 * exception while reading that body yields UNKNOWN.
 */
package app.extensions

import com.google.gson.Gson
import com.google.gson.JsonObject
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.network.MCWRetrofitException
import pl.weldarex.masterpass.model.network.MCWRetrofitException.Kind.HTTP
import pl.weldarex.masterpass.model.network.MCWRetrofitException.Kind.NETWORK
import pl.weldarex.masterpass.model.network.MCWRetrofitException.Kind.UNEXPECTED

/**
 * For HTTP failures the body's "status" and its optional "data.cardId" are read; network and
 * unexpected kinds need no body.
 */
internal fun MCWRetrofitException.getAddCardErrorStatus(): MCWAddCardErrorStatus {
    return when (kind) {
        NETWORK -> MCWAddCardErrorStatus(MCWErrorStatus.ERROR_NETWORK_CONNECTION)
        HTTP -> {
            return try {
                val responseData = response?.errorBody()?.string()
                val apiError = Gson().fromJson(responseData, JsonObject::class.java)
                // toString on a JSON string keeps its quotes, so they are stripped before the text
                // is mapped to a status.
                val status = (apiError.getOrNull("status")?.toString() ?: "")
                    .replace("\"","")
                    .toErrorStatus()

                // data is turned back into JSON text and parsed again; a numeric cardId 42 gives
                // 42L, while the string "42" keeps its quotes and gives null.
                val data = apiError.getOrNull("data")?.toString() ?: ""
                val dataJsonObject = Gson().fromJson(data, JsonObject::class.java)
                // Without data or a cardId the status is kept and cardId stays null.
                val cardId = dataJsonObject?.getOrNull("cardId")?.toString()?.toLongOrNull()


                MCWAddCardErrorStatus(status, cardId)
            } catch (e: Exception){
                MCWAddCardErrorStatus(MCWErrorStatus.UNKNOWN)
            }
        }
        UNEXPECTED -> MCWAddCardErrorStatus(MCWErrorStatus.UNKNOWN)
    }
}

internal fun MCWRetrofitException.getErrorStatus(): MCWErrorStatus {
    return when (kind) {
        NETWORK -> MCWErrorStatus.ERROR_NETWORK_CONNECTION
        HTTP -> {
            return try {
                val responseData = response?.errorBody()?.string()
                val apiError = Gson().fromJson(responseData, JsonObject::class.java)

                (apiError.getOrNull("status")?.toString() ?: "")
                    .replace("\"","")
                    .toErrorStatus()
            } catch (e: Exception){
                MCWErrorStatus.UNKNOWN
            }
        }
        UNEXPECTED -> MCWErrorStatus.UNKNOWN
    }
}

/**
 * With no response, UNEXPECTED stays distinct and every other kind counts as a canceled request; a
 * non-retrofit Throwable is UNKNOWN.
 */
internal fun Throwable.toAddCardErrorStatus(): MCWAddCardErrorStatus {
    return when (this) {
        is MCWRetrofitException -> when {
            response == null -> when (kind) {
                UNEXPECTED -> MCWAddCardErrorStatus(MCWErrorStatus.UNEXPECTED)
                else -> MCWAddCardErrorStatus(
                    MCWErrorStatus.CANCELED_REQUEST
                )
            }
            else -> getAddCardErrorStatus()
        }
        else -> MCWAddCardErrorStatus(MCWErrorStatus.UNKNOWN)
    }
}

/**
 * Same split as toAddCardErrorStatus, without the card id.
 */
fun Throwable.toErrorStatus(): MCWErrorStatus {
    return when (this) {
        is MCWRetrofitException -> when {
            response == null -> when (kind) {
                UNEXPECTED -> MCWErrorStatus.UNEXPECTED
                else -> MCWErrorStatus.CANCELED_REQUEST
            }
            else -> getErrorStatus()
        }
        else -> MCWErrorStatus.UNKNOWN
    }
}
