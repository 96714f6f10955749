package app.promotion.json

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultJsonAdapter(
    type: Type,
    moshi: Moshi
) : JsonAdapter<Optional<*>>() {

    /**
     * Built once for the type argument that the factory passes in.
     */
    private val adapter: JsonAdapter<Any?> = moshi.adapter(type)

    override fun toJson(writer: JsonWriter, value: Optional<*>?) {
        when (value) {
            null -> adapter.toJson(writer, null)
            is Some -> adapter.toJson(writer, value.value)
            None -> adapter.serializeNulls().toJson(writer, null)
        }
    }

    override fun fromJson(reader: JsonReader): Optional<*>? {
        // The decoded value is wrapped as it is: a JSON null gives None.
        return adapter.fromJson(reader).toOptional()
    }

    class ResultJsonAdapterFactory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returning null lets Moshi try other factories for any type that isn't
            // Optional.
            if (Types.getRawType(type) != (Optional::class.java)) return null

            // A raw Optional has no type argument to adapt, so it is declined.
            val parameter = type as? ParameterizedType ?: return null

            return ResultJsonAdapter(
                type = parameter.actualTypeArguments.firstOrNull()!!,
                moshi = moshi
            )
        }
    }
}
