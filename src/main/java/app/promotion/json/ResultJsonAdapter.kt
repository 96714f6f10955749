package app.promotion.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ua.LastOrderResponse
import ua.LastOrderResponseFactory
import ua.NullResponse
import ua.SelectedDepartment
import um.l_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultJsonAdapter(
    type: Type,
    moshi: Moshi
) : JsonAdapter<LastOrderResponse>() {

    /**
     * Built once for the type argument that the factory passes in.
     */
    private val adapter: JsonAdapter<Any?> = moshi.adapter(type)

    override fun toJson(writer: JsonWriter, value: LastOrderResponse?) {
        when (value) {
            null -> adapter.toJson(writer, null)
            is SelectedDepartment -> adapter.toJson(writer, value.value)
            is NullResponse -> adapter.k().toJson(writer, null)
        }
    }

    override fun fromJson(reader: JsonReader): LastOrderResponse? {
        // The decoded value, which may be null, is passed to fromValue unchanged.
        return LastOrderResponseFactory.fromValue(adapter.fromJson(reader))
    }

    class ResultJsonAdapterFactory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returning null lets Moshi try other factories for any type that isn't
            // LastOrderResponse.
            if (Types.getRawType(type) != (LastOrderResponse::class.java)) return null

            // A raw LastOrderResponse has no type argument to adapt, so it is declined.
            val parameter = type as? ParameterizedType ?: return null

            return ResultJsonAdapter(
                type = l_2.f0(parameter.actualTypeArguments)!!,
                moshi = moshi
            )
        }
    }
}
