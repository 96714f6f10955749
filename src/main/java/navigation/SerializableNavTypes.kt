package navigation

import android.net.Uri
import android.os.Bundle
import app.navigation.SerializableNavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A navigation argument type that carries T as JSON: percent-encoded in the route string, plain in
 * the bundle. Nav types of the same T compare equal.
 */
inline fun <reified T : Any> serializableNavType(): SerializableNavType<T> =
    object : SerializableNavType<T>(T::class, false) {
        override fun get(bundle: Bundle, key: String): T? =
            bundle.getString(key)?.let { Json.decodeFromString<T>(it) }

        override fun parseValue(value: String): T = Json.decodeFromString<T>(Uri.decode(value))

        override fun put(bundle: Bundle, key: String, value: T) {
            bundle.putString(key, Json.encodeToString(value))
        }

        override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(value))

        override fun equals(other: Any?): Boolean =
            other is SerializableNavType<*> && kClass == other.kClass

        override fun hashCode(): Int = kClass.hashCode()
    }
