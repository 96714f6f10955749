package app.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Gets value associated with a [key] in a [JsonObject] or null if [key] does not exist.
 */
internal fun JsonObject.getOrNull(key: String): JsonElement? =
    try {
        get(key)
    } catch (e: Exception) {
        // Exceptions from get are also turned into null.
        null
    }
