/*
 * Moshi adapter for ExtraCoverage in which all six keys are required. Writing emits them in a
 * fixed order, and reading accepts them in any order while skipping unknown keys. A key that is
 * present but null throws unexpectedNull inside the loop. A key that never appears throws
 * missingProperty when the object is built. Adapters for String, Double and the period list are
 * resolved once from the Moshi instance.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ExtraCoverageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtraCoverage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Description",
            "FullDescription", "Price", "FullPrice", "Code", "PeriodDescriptions")

    /**
     * A single String adapter is shared by Description, FullDescription and Code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Price and FullPrice share this Double adapter, so a whole JSON number such as 12 is read as
     * 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "price")

    /**
     * The type is declared as a nullable list, but fromJson refuses null, which keeps the model
     * field non-null.
     */
    private val periodDescriptionsAdapter: JsonAdapter<List<PeriodDescriptionV2DTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PeriodDescriptionV2DTO::class.java), emptySet(), "periodDescriptions")

    override fun toJson(writer: JsonWriter, value: ExtraCoverage?) {
        // A null value is rejected here; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("FullDescription")
        stringAdapter.toJson(writer, value.fullDescription)
        writer.name("Price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("FullPrice")
        doubleAdapter.toJson(writer, value.fullPrice)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("PeriodDescriptions")
        periodDescriptionsAdapter.toJson(writer, value.periodDescriptions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExtraCoverage {
        var description: String? = null
        var fullDescription: String? = null
        var price: Double? = null
        var fullPrice: Double? = null
        var code: String? = null
        var periodDescriptions: List<PeriodDescriptionV2DTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately with both the Kotlin name and the JSON name, and a
                // key that appears twice keeps its last value.
                0 -> description = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("description", "Description", reader)

                1 -> fullDescription = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("fullDescription", "FullDescription", reader)

                2 -> price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price",
                        "Price", reader)

                3 -> fullPrice = doubleAdapter.fromJson(reader) ?: throw
                        unexpectedNull("fullPrice", "FullPrice", reader)

                4 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "Code", reader)

                // PeriodDescriptions follows the same rule as the scalar fields: a null list
                // throws and is not replaced with an empty one.
                5 -> {
                    periodDescriptions = periodDescriptionsAdapter.fromJson(reader) ?: throw
                            unexpectedNull("periodDescriptions", "PeriodDescriptions", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never seen still holds the local null and throws here; for example, an
        // object that lacks only Code fails on code after all the other keys have been read.
        return ExtraCoverage(
            description = description ?: throw missingProperty("description", "Description",
                    reader),
            fullDescription = fullDescription ?: throw
                    missingProperty("fullDescription", "FullDescription", reader),
            price = price ?: throw missingProperty("price", "Price", reader),
            fullPrice = fullPrice ?: throw missingProperty("fullPrice", "FullPrice", reader),
            code = code ?: throw missingProperty("code", "Code", reader),
            periodDescriptions = periodDescriptions ?: throw
                    missingProperty("periodDescriptions", "PeriodDescriptions", reader)
        )
    }

    /**
     * The capacity of 35 is 21 for "GeneratedJsonAdapter(", 13 for ExtraCoverage and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ExtraCoverage").append(')') }
}
