/*
 * Converts PaymentMethod objects to and from JSON objects with the keys Id, Price,
 * PaymentMethodDescription, Name, CostRaw and Photo. Each key is handled by a nested adapter that
 * is fetched once from the Moshi instance at construction and reused by both fromJson and toJson.
 * On read, values are collected into local variables while the object is walked, and the
 * PaymentMethod is built after endObject. Id is the only required key: a missing or null Id stops
 * the read, while the other five keys may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
class PaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethod>() {
    /**
     * The order of these keys fixes the indexes that selectName returns, and fromJson's when
     * branches depend on them. Reordering these strings without renumbering the branches would put
     * values into the wrong properties.
     */
    private val options: Options = Options.of(
        "Id", "Price", "PaymentMethodDescription", "Name", "CostRaw",
        "Photo"
    )

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(
            PaymentMethodType::class.java,
            emptySet(),
            "id"
        )
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(),
        "price"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentMethodDescription"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "costRaw"
    )
    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(
        Photo::class.java,
        emptySet(),
        "photo"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethod)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentMethod {
        var id: PaymentMethodType? = null
        var price: Price? = null
        var paymentMethodDescription: String? = null
        var name: String? = null
        var costRaw: Double? = null
        var photo: Photo? = null
        reader.beginObject()
        // If a key appears twice it is read again, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = paymentMethodTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "Id", reader
                    )
                1 -> price = priceAdapter.fromJson(reader)
                2 -> paymentMethodDescription = nullableStringAdapter.fromJson(reader)
                // Name reuses the description adapter because both are nullable strings.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> costRaw = nullableDoubleAdapter.fromJson(reader)
                5 -> photo = nullablePhotoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An Id key sent as null fails inside the loop. An Id key that is never sent fails here,
        // after the whole object has been read.
        return PaymentMethod(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            price = price,
            paymentMethodDescription = paymentMethodDescription,
            name = name,
            costRaw = costRaw,
            photo = photo
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Id")
        paymentMethodTypeAdapter.toJson(writer, value.id)
        writer.name("Price")
        priceAdapter.toJson(writer, value.price)
        writer.name("PaymentMethodDescription")
        nullableStringAdapter.toJson(writer, value.paymentMethodDescription)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("CostRaw")
        nullableDoubleAdapter.toJson(writer, value.costRaw)
        writer.name("Photo")
        nullablePhotoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }
}
