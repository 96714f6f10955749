/*
 * Lets navigation carry any @Serializable type as an argument by turning it into JSON. Bundles
 * hold the plain JSON string. Route strings hold the same JSON percent-encoded with Uri.
 * serializableNavType is the public entry point over the internal factory.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Navigation type that stores values of [T] as JSON strings. */
@PublishedApi
internal inline fun <reified T : Any> serializableType(
    isNullableAllowed: Boolean = false
): SerializableNavType<T> = object : SerializableNavType<T>(
    isNullableAllowed = isNullableAllowed,
    kClass = T::class
) {
    // Returns null when the key is absent. Decoding with the nullable serializer also lets a
    // stored JSON null come back as null.
    override fun get(bundle: Bundle, key: String): T? {
        return bundle.getString(key)?.let {
            Json.Default.decodeFromString(
                Json.Default.serializersModule.serializer<T?>(),
                it
            )
        }
    }

    // Stores raw JSON with no URI encoding, because bundle strings never pass through a route.
    override fun put(bundle: Bundle, key: String, value: T) {
        val encodedValue = Json.Default.encodeToString(
            Json.Default.serializersModule.serializer<T>(),
            value
        )
        bundle.putString(key, encodedValue)
    }

    // Undoes serializeAsValue, decoding the percent escapes before JSON parsing.
    override fun parseValue(value: String): T {
        return Json.Default.decodeFromString(
            Json.Default.serializersModule.serializer<T>(),
            Uri.decode(value)
        )
    }

    // Percent-encodes JSON so that braces, quotes and colons survive in a route. For example,
    // {"id":1} becomes %7B%22id%22%3A1%7D.
    override fun serializeAsValue(value: T): String {
        val serializedValue = Json.Default.encodeToString(
            Json.Default.serializersModule.serializer<T>(),
            value
        )
        return Uri.encode(serializedValue)
    }

    // Two instances are equal whenever they share a runtime class and kClass. isNullableAllowed is
    // not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SerializableNavType<*>

        if (kClass != other.kClass) return false

        return true
    }
}

/**
 * The NavType for a @Serializable argument of type [T], under the name the navigation graphs use.
 */
inline fun <reified T : Any> serializableNavType(isNullableAllowed: Boolean = false): SerializableNavType<T> =
    serializableType(isNullableAllowed)
