/*
 * Reads and writes GetInstallmentCalculatorSettingsResult as a JSON object with fourteen
 * capitalized keys. The constructor obtains one Moshi adapter per value type, and fields of the
 * same type share it: intAdapter serves four Int fields, doubleAdapter three Double fields and
 * stringAdapter both required strings. fromJson stores each value in a nullable local while
 * walking the object, rejects explicit nulls for required fields at once, then builds the result
 * after endObject and reports any required key that never appeared. toJson writes all fourteen
 * keys in the order of the options list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetInstallmentCalculatorSettingsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetInstallmentCalculatorSettingsResult>() {
    /**
     * Indices into this list are the branch numbers in fromJson, so reordering or inserting a key
     * here means renumbering the when branches to match; for example "MinValue" is index 8 and
     * lands in branch 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "Title",
            "PaymentMethodId",
            "AnnualInterestRateText",
            "FurtherStepsText",
            "Photo",
            "SelfDepositAvailable",
            "DefaultInstallmentCount",
            "MinValue",
            "MaxValue",
            "MinimumInstallmentNumber",
            "MaximumInstallmentNumber",
            "MinimumInstallmentValueRatio",
            "Percentages",
        )

    /**
     * The last argument only labels the property in Moshi's error messages; this single Int
     * adapter is reused for Id, DefaultInstallmentCount and both installment-number fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * PaymentMethodId is decoded through whatever adapter Moshi resolves for PaymentMethodType,
     * and a null result is rejected like any other required field.
     */
    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodId")

    /**
     * Typed as String? so that a null FurtherStepsText is kept as null, where Title and
     * AnnualInterestRateText reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "furtherStepsText")

    private val photoAdapter: JsonAdapter<Photo?> =
        moshi.adapter(Photo::class.java, emptySet(), "photo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selfDepositAvailable")

    /**
     * Shared by MinValue, MaxValue and MinimumInstallmentValueRatio.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "minValue")

    /**
     * The element type is the boxed Double because a parameterized List type cannot take a Java
     * primitive as its argument.
     */
    private val percentagesAdapter: JsonAdapter<List<Double>> =
        run {
            val percentages =
                Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
            moshi.adapter(percentages, emptySet(), "percentages")
        }

    /**
     * Every field starts as null, so after the loop a null means the key was never seen; a key
     * repeated in the input simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): GetInstallmentCalculatorSettingsResult {
        var id: Int? = null
        var title: String? = null
        var paymentMethodId: PaymentMethodType? = null
        var annualInterestRateText: String? = null
        var furtherStepsText: String? = null
        var photo: Photo? = null
        var selfDepositAvailable: Boolean? = null
        var defaultInstallmentCount: Int? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var minimumInstallmentNumber: Int? = null
        var maximumInstallmentNumber: Int? = null
        var minimumInstallmentValueRatio: Double? = null
        var percentages: List<Double>? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for an unknown one, and an unknown
            // one is skipped name and value alike; for example, an "Extra": true member is
            // discarded while "Id": 3 sets id to 3.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit "Id": null fails here, naming both the property and the JSON
                    // key, before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "Title", reader)
                    }
                }
                2 -> {
                    paymentMethodId = paymentMethodTypeAdapter.fromJson(reader)
                    if (paymentMethodId == null) {
                        throw Util.unexpectedNull("paymentMethodId", "PaymentMethodId", reader)
                    }
                }
                3 -> {
                    annualInterestRateText = stringAdapter.fromJson(reader)
                    if (annualInterestRateText == null) {
                        throw Util.unexpectedNull(
                            "annualInterestRateText",
                            "AnnualInterestRateText",
                            reader,
                        )
                    }
                }
                // FurtherStepsText and Photo have no null check, so a JSON null leaves the local
                // null and the constructor accepts it.
                4 -> {
                    furtherStepsText = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    photo = photoAdapter.fromJson(reader)
                }
                6 -> {
                    selfDepositAvailable = booleanAdapter.fromJson(reader)
                    if (selfDepositAvailable == null) {
                        throw Util.unexpectedNull(
                            "selfDepositAvailable",
                            "SelfDepositAvailable",
                            reader,
                        )
                    }
                }
                7 -> {
                    defaultInstallmentCount = intAdapter.fromJson(reader)
                    if (defaultInstallmentCount == null) {
                        throw Util.unexpectedNull(
                            "defaultInstallmentCount",
                            "DefaultInstallmentCount",
                            reader,
                        )
                    }
                }
                8 -> {
                    // MinValue and MaxValue are stored as given; nothing here checks that MinValue
                    // does not exceed MaxValue or that the installment-number bounds are ordered.
                    minValue = doubleAdapter.fromJson(reader)
                    if (minValue == null) {
                        throw Util.unexpectedNull("minValue", "MinValue", reader)
                    }
                }
                9 -> {
                    maxValue = doubleAdapter.fromJson(reader)
                    if (maxValue == null) {
                        throw Util.unexpectedNull("maxValue", "MaxValue", reader)
                    }
                }
                10 -> {
                    minimumInstallmentNumber = intAdapter.fromJson(reader)
                    if (minimumInstallmentNumber == null) {
                        throw Util.unexpectedNull(
                            "minimumInstallmentNumber",
                            "MinimumInstallmentNumber",
                            reader,
                        )
                    }
                }
                11 -> {
                    maximumInstallmentNumber = intAdapter.fromJson(reader)
                    if (maximumInstallmentNumber == null) {
                        throw Util.unexpectedNull(
                            "maximumInstallmentNumber",
                            "MaximumInstallmentNumber",
                            reader,
                        )
                    }
                }
                12 -> {
                    minimumInstallmentValueRatio = doubleAdapter.fromJson(reader)
                    if (minimumInstallmentValueRatio == null) {
                        throw Util.unexpectedNull(
                            "minimumInstallmentValueRatio",
                            "MinimumInstallmentValueRatio",
                            reader,
                        )
                    }
                }
                13 -> {
                    percentages = percentagesAdapter.fromJson(reader)
                    if (percentages == null) {
                        throw Util.unexpectedNull("percentages", "Percentages", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consuming the closing brace leaves the reader positioned after this object for whatever
        // reads next.
        reader.endObject()

        // Required keys missing from the input are reported here, after the whole object has been
        // consumed, in parameter order, so only the first missing one is named; for example, an
        // object lacking both Title and MaxValue fails on title.
        return GetInstallmentCalculatorSettingsResult(
            id = id
                ?: throw Util.missingProperty("id", "Id", reader),
            title = title
                ?: throw Util.missingProperty("title", "Title", reader),
            paymentMethodId = paymentMethodId
                ?: throw Util.missingProperty("paymentMethodId", "PaymentMethodId", reader),
            annualInterestRateText = annualInterestRateText
                ?: throw Util.missingProperty(
                    "annualInterestRateText",
                    "AnnualInterestRateText",
                    reader,
                ),
            furtherStepsText = furtherStepsText,
            photo = photo,
            selfDepositAvailable = selfDepositAvailable
                ?: throw Util.missingProperty(
                    "selfDepositAvailable",
                    "SelfDepositAvailable",
                    reader,
                ),
            defaultInstallmentCount = defaultInstallmentCount
                ?: throw Util.missingProperty(
                    "defaultInstallmentCount",
                    "DefaultInstallmentCount",
                    reader,
                ),
            minValue = minValue
                ?: throw Util.missingProperty("minValue", "MinValue", reader),
            maxValue = maxValue
                ?: throw Util.missingProperty("maxValue", "MaxValue", reader),
            minimumInstallmentNumber = minimumInstallmentNumber
                ?: throw Util.missingProperty(
                    "minimumInstallmentNumber",
                    "MinimumInstallmentNumber",
                    reader,
                ),
            maximumInstallmentNumber = maximumInstallmentNumber
                ?: throw Util.missingProperty(
                    "maximumInstallmentNumber",
                    "MaximumInstallmentNumber",
                    reader,
                ),
            minimumInstallmentValueRatio = minimumInstallmentValueRatio
                ?: throw Util.missingProperty(
                    "minimumInstallmentValueRatio",
                    "MinimumInstallmentValueRatio",
                    reader,
                ),
            percentages = percentages
                ?: throw Util.missingProperty("percentages", "Percentages", reader),
        )
    }

    /**
     * A null value is rejected with NullPointerException because this adapter has no null form, so
     * nullable use needs nullSafe(). Keys are written in a fixed order that matches the options
     * list, and each goes through the same adapter that reads it, so the output can be read back
     * by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GetInstallmentCalculatorSettingsResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("PaymentMethodId")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodId)
        writer.name("AnnualInterestRateText")
        stringAdapter.toJson(writer, value.annualInterestRateText)
        writer.name("FurtherStepsText")
        // furtherStepsText and photo may be null here and are passed straight to their nullable
        // adapters without a check.
        nullableStringAdapter.toJson(writer, value.furtherStepsText)
        writer.name("Photo")
        photoAdapter.toJson(writer, value.photo)
        writer.name("SelfDepositAvailable")
        booleanAdapter.toJson(writer, value.selfDepositAvailable)
        writer.name("DefaultInstallmentCount")
        intAdapter.toJson(writer, value.defaultInstallmentCount)
        writer.name("MinValue")
        doubleAdapter.toJson(writer, value.minValue)
        writer.name("MaxValue")
        doubleAdapter.toJson(writer, value.maxValue)
        writer.name("MinimumInstallmentNumber")
        intAdapter.toJson(writer, value.minimumInstallmentNumber)
        writer.name("MaximumInstallmentNumber")
        intAdapter.toJson(writer, value.maximumInstallmentNumber)
        writer.name("MinimumInstallmentValueRatio")
        doubleAdapter.toJson(writer, value.minimumInstallmentValueRatio)
        writer.name("Percentages")
        percentagesAdapter.toJson(writer, value.percentages)
        writer.endObject()
    }

    /**
     * The returned string names the target type, which is what appears when the adapter is
     * printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GetInstallmentCalculatorSettingsResult)"
}
