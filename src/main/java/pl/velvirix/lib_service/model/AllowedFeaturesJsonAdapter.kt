/*
 * Converts AllowedFeatures to and from a JSON object keyed "ShipmentAndPaymentMethods" and
 * "Departments". The constructor asks the Moshi instance for a list adapter per element type, and
 * both fromJson and toJson hand each field's value to those adapters. Reading takes the keys in
 * any order, drops unknown keys, and throws when either field is null or absent. Writing refuses a
 * null root object.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AllowedFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedFeatures?>() {
    /**
     * Option indices 0 and 1 match the when branches in fromJson, so reordering these names would
     * put each value into the other field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ShipmentAndPaymentMethods", "Departments")
    /**
     * MutableList::class.java and List::class.java are both java.util.List, so this requests a
     * plain list adapter for the element type.
     */
    private val shipmentAndPaymentMethodsAdapter: JsonAdapter<List<CheckoutAllowedShipmentMethodsV1Response>> =
        moshi.adapter<List<CheckoutAllowedShipmentMethodsV1Response>>(
            Types.newParameterizedType(
                MutableList::class.java,
                CheckoutAllowedShipmentMethodsV1Response::class.java
            ), emptySet(), "shipmentAndPaymentMethods"
        )
    private val departmentsAdapter: JsonAdapter<List<CheckoutDepartmentWithTextsResponse>> =
        moshi.adapter<List<CheckoutDepartmentWithTextsResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                CheckoutDepartmentWithTextsResponse::class.java
            ), emptySet(), "departments"
        )

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(" (21) plus "AllowedFeatures" (15) plus
        // ")" (1).
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("AllowedFeatures").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AllowedFeatures {
        // Null here means the key has not been seen yet, which lets the code after the loop tell a
        // missing key apart from a present one.
        var shipmentAndPaymentMethods: List<CheckoutAllowedShipmentMethodsV1Response>? = null
        var departments: List<CheckoutDepartmentWithTextsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name or -1 for any other; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> shipmentAndPaymentMethods = shipmentAndPaymentMethodsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shipmentAndPaymentMethods",
                        "ShipmentAndPaymentMethods",
                        reader
                    )
                1 -> departments = departmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "departments",
                    "Departments",
                    reader
                )
                -1 -> {
                    // Dropping the name and then the whole value, nested objects included, keeps
                    // the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here as missingProperty, while an explicit JSON null has already
        // failed inside the loop as unexpectedNull.
        return AllowedFeatures(
            shipmentAndPaymentMethods = shipmentAndPaymentMethods
                ?: throw Util.missingProperty(
                    "shipmentAndPaymentMethods", "ShipmentAndPaymentMethods",
                    reader
                ),
            departments = departments
                ?: throw Util.missingProperty("departments", "Departments", reader)
        )
    }

    /**
     * The type parameter is nullable, yet a null value throws; callers needing null output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AllowedFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("ShipmentAndPaymentMethods")
        shipmentAndPaymentMethodsAdapter.toJson(writer, value_.shipmentAndPaymentMethods)
        writer.name("Departments")
        departmentsAdapter.toJson(writer, value_.departments)
        writer.endObject()
    }
}
