/*
 * Reads and writes PaymentMethodsForOrder, an object with the single key AllowedPaymentMethods
 * holding an array. The list adapter is built once from a parameterized List type and reused for
 * both reading and writing. Every other key is skipped on read.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class PaymentMethodsForOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsForOrder>() {
    private val options: Options = Options.of("AllowedPaymentMethods")

    /**
     * Types.newParameterizedType builds the List<PaymentMethodForOrder> type, so Moshi returns a
     * collection adapter that hands each element to the PaymentMethodForOrder adapter.
     */
    private val listOfPaymentMethodForOrderAdapter: JsonAdapter<List<PaymentMethodForOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentMethodForOrder::class.java
            ), emptySet(), "allowedPaymentMethods"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethodsForOrder)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentMethodsForOrder {
        var allowedPaymentMethods: List<PaymentMethodForOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nothing is required here. An absent key leaves the list null, and an empty array
                // gives an empty list rather than null.
                0 -> allowedPaymentMethods = listOfPaymentMethodForOrderAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodsForOrder(
            allowedPaymentMethods = allowedPaymentMethods
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodsForOrder?) {
        // A null object is refused here; callers that want null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("AllowedPaymentMethods")
        listOfPaymentMethodForOrderAdapter.toJson(writer, value.allowedPaymentMethods)
        writer.endObject()
    }
}
