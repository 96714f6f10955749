/*
 * Reads and writes ProductDepartmentAvailability as a JSON object with five PascalCase keys. The
 * init block builds the key table and gets four adapters from the supplied Moshi. fromJson fills
 * local variables as keys arrive in any order and then checks that the three required fields are
 * present before building the object. toJson writes all five keys in a fixed order. AvailableCount
 * and DeliveryDate may be null or missing, while the other three fields fail on null or when they
 * are absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class ProductDepartmentAvailabilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDepartmentAvailability?>() {
    private val options: JsonReader.Options
    private val departmentHeaderAdapter: JsonAdapter<DepartmentHeader>
    /**
     * This adapter uses the boxed Integer type, so a JSON null is accepted and stored as null.
     */
    private val availableCountAdapter: JsonAdapter<Int?>
    private val stringAdapter: JsonAdapter<String>
    /**
     * The date format that is read and written depends on whichever Instant adapter the supplied
     * Moshi returns.
     */
    private val instantAdapter: JsonAdapter<Instant?>

    override fun fromJson(jsonReader: JsonReader): ProductDepartmentAvailability {
        var departmentHeader: DepartmentHeader? = null
        var availableCount: Int? = null
        var availabilityText: String? = null
        var deliveryText: String? = null
        var deliveryDate: Instant? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // The indices 0 to 4 match the order of names in options. A key that appears twice
            // keeps its last value.
            when (jsonReader.selectName(options)) {
                0 -> {
                    departmentHeader = departmentHeaderAdapter.fromJson(jsonReader)
                    if (departmentHeader == null) {
                        throw Util.unexpectedNull(
                            "departmentHeader", "DepartmentHeader", jsonReader
                        )
                    }
                }
                // There is no null check here, so both a JSON null and a missing AvailableCount
                // leave availableCount null. DeliveryDate on case 4 is handled the same way.
                1 -> availableCount = availableCountAdapter.fromJson(jsonReader)
                2 -> {
                    availabilityText = stringAdapter.fromJson(jsonReader)
                    if (availabilityText == null) {
                        throw Util.unexpectedNull(
                            "availabilityText", "AvailabilityText", jsonReader
                        )
                    }
                }
                3 -> {
                    deliveryText = stringAdapter.fromJson(jsonReader)
                    if (deliveryText == null) {
                        throw Util.unexpectedNull(
                            "deliveryText", "DeliveryText", jsonReader
                        )
                    }
                }
                4 -> deliveryDate = instantAdapter.fromJson(jsonReader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input are ignored.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Only the three required fields are checked here; a present-but-null value for any of
        // them has already failed inside the loop.
        if (departmentHeader == null) {
            throw Util.missingProperty("departmentHeader", "DepartmentHeader", jsonReader)
        }
        if (availabilityText == null) {
            throw Util.missingProperty("availabilityText", "AvailabilityText", jsonReader)
        }
        if (deliveryText == null) {
            throw Util.missingProperty("deliveryText", "DeliveryText", jsonReader)
        }
        return ProductDepartmentAvailability(
            departmentHeader, availableCount, availabilityText, deliveryText, deliveryDate
        )
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        productDepartmentAvailability: ProductDepartmentAvailability?
    ) {
        if (productDepartmentAvailability == null) {
            // A null value is refused instead of being written, so callers with nullable values
            // need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("DepartmentHeader")
        departmentHeaderAdapter.toJson(
            jsonWriter,
            productDepartmentAvailability.departmentHeader
        )
        jsonWriter.name("AvailableCount")
        // A null availableCount is passed to the adapter unchanged, and the same holds for
        // deliveryDate below, so both keys are always written.
        availableCountAdapter.toJson(
            jsonWriter,
            productDepartmentAvailability.availableCount
        )
        jsonWriter.name("AvailabilityText")
        stringAdapter.toJson(
            jsonWriter,
            productDepartmentAvailability.availabilityText
        )
        jsonWriter.name("DeliveryText")
        stringAdapter.toJson(
            jsonWriter,
            productDepartmentAvailability.deliveryText
        )
        jsonWriter.name("DeliveryDate")
        instantAdapter.toJson(
            jsonWriter,
            productDepartmentAvailability.deliveryDate
        )
        jsonWriter.endObject()
    }

    override fun toString(): String {
        // 51 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 29 for the
        // class name and 1 for the closing parenthesis.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("ProductDepartmentAvailability").append(')')
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of(
            "DepartmentHeader",
            "AvailableCount",
            "AvailabilityText",
            "DeliveryText",
            "DeliveryDate"
        )
        departmentHeaderAdapter = moshi.adapter(
            DepartmentHeader::class.java,
            emptySet(),
            "departmentHeader"
        )
        availableCountAdapter =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "availableCount")
        // This one String adapter serves both AvailabilityText and DeliveryText.
        stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "availabilityText"
        )
        instantAdapter = moshi.adapter(
            Instant::class.java,
            emptySet(),
            "deliveryDate"
        )
    }
}
