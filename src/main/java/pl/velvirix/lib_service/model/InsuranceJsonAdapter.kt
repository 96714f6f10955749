/*
 * Reads and writes Insurance as a JSON object with capitalised keys. Three delegate adapters are
 * resolved once from Moshi in the constructor. The String adapter serves both code fields, and the
 * Int adapter serves both the month count and the tranche count. fromJson gathers values into
 * nullable locals in any key order, then calls the Insurance constructor. It throws for any absent
 * or null required value. InsuranceCode and VariantType are the only fields allowed to stay null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InsuranceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Insurance>() {

    /**
     * Index order must match the when branches in fromJson: InsuranceCode is 0 and
     * NumberOfTranches is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "InsuranceCode",
        "VariantType",
        "GuaranteeNumberOfMonths",
        "PeriodDescriptions",
        "NumberOfTranches"
    )

    /**
     * Typed String? so its result is stored without a null check; a JSON null or a missing key
     * leaves the field null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "insuranceCode"
    )
    /**
     * Also reused for NumberOfTranches; its results need a null check before they can go into the
     * non-null Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "guaranteeNumberOfMonths"
    )
    private val periodDescriptionsAdapter: JsonAdapter<List<PeriodDescriptionDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PeriodDescriptionDTO::class.java),
        emptySet(),
        "periodDescriptions"
    )

    override fun fromJson(reader: JsonReader): Insurance {
        var insuranceCode: String? = null
        var variantType: String? = null
        var guaranteeNumberOfMonths: Int? = null
        var periodDescriptions: List<PeriodDescriptionDTO>? = null
        var numberOfTranches: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall through to -1, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> insuranceCode = stringAdapter.fromJson(reader)
                1 -> variantType = stringAdapter.fromJson(reader)
                2 -> guaranteeNumberOfMonths = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "guaranteeNumberOfMonths",
                    "GuaranteeNumberOfMonths",
                    reader
                )
                3 -> periodDescriptions = periodDescriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "periodDescriptions",
                    "PeriodDescriptions",
                    reader
                )
                // A JSON null here is reported under numberOfTranches, not under the lookup name
                // the shared adapter was created with.
                4 -> numberOfTranches = intAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("numberOfTranches", "NumberOfTranches", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching this point means the object has closed; any required local still null was
        // absent and throws a missing-property error.
        return Insurance(
            insuranceCode = insuranceCode,
            variantType = variantType,
            guaranteeNumberOfMonths = guaranteeNumberOfMonths ?: throw Util.missingProperty(
                "guaranteeNumberOfMonths",
                "GuaranteeNumberOfMonths",
                reader
            ),
            periodDescriptions = periodDescriptions ?: throw Util.missingProperty(
                "periodDescriptions",
                "PeriodDescriptions",
                reader
            ),
            numberOfTranches = numberOfTranches ?: throw Util.missingProperty(
                "numberOfTranches",
                "NumberOfTranches",
                reader
            )
        )
    }

    /**
     * Writes every key in a fixed order, including a null InsuranceCode or VariantType, which is
     * passed to stringAdapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: Insurance?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("InsuranceCode")
        stringAdapter.toJson(writer, value_.insuranceCode)
        writer.name("VariantType")
        stringAdapter.toJson(writer, value_.variantType)
        writer.name("GuaranteeNumberOfMonths")
        intAdapter.toJson(writer, value_.guaranteeNumberOfMonths)
        writer.name("PeriodDescriptions")
        periodDescriptionsAdapter.toJson(writer, value_.periodDescriptions)
        writer.name("NumberOfTranches")
        intAdapter.toJson(writer, value_.numberOfTranches)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Insurance)"
    }

}
