/*
 * Reads and writes InPostPackStation JSON with fifteen capitalised keys, matching each key by
 * index and routing it to a string, boolean or GeoLocation adapter. Unlike the header adapter,
 * only Id is required here: every other field may be absent or null and is passed on as null.
 * fromJson gathers values in locals and builds the model once the object closes. write emits every
 * key in a fixed order, including the null ones.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

class InPostPackStationJsonAdapter(moshi: Moshi) : JsonAdapter<InPostPackStation>() {

    /**
     * Position in this list is the selectName result handled below: 0 is BuildingNumber, 3 is Id,
     * 4 to 6 are the three booleans and 14 is TypeLabel. The when branches depend on this exact
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BuildingNumber", "City", "GeoLocation", "Id", "IsActive", "IsCardPayment",
        "IsCashPayment", "LocationDescription", "OperatingHours", "PaymentDescription",
        "PaymentType", "PostCode", "Province", "Street", "TypeLabel"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buildingNumber")
    private val geoLocationAdapter: JsonAdapter<GeoLocation> = moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")
    /**
     * Requested for the same String type as stringAdapter; only the property name passed to Moshi
     * differs.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks Moshi for the boxed Boolean type rather than the primitive one, matching
     * the nullable locals it fills.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): InPostPackStation {
        var buildingNumber: String? = null
        var city: String? = null
        var geoLocation: GeoLocation? = null
        var id: String? = null
        var isActive: Boolean? = null
        var isCardPayment: Boolean? = null
        var isCashPayment: Boolean? = null
        var locationDescription: String? = null
        var operatingHours: String? = null
        var paymentDescription: String? = null
        var paymentType: String? = null
        var postCode: String? = null
        var province: String? = null
        var street: String? = null
        var typeLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // These fields have no null check: a JSON null and a key that never appears both
                // leave the local null.
                0 -> buildingNumber = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> geoLocation = geoLocationAdapter.fromJson(reader)
                // Only Id throws on an explicit null; for example, {"Id": null} fails here instead
                // of reaching the constructor.
                3 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                4 -> isActive = booleanAdapter.fromJson(reader)
                5 -> isCardPayment = booleanAdapter.fromJson(reader)
                6 -> isCashPayment = booleanAdapter.fromJson(reader)
                7 -> locationDescription = stringAdapter.fromJson(reader)
                8 -> operatingHours = stringAdapter.fromJson(reader)
                9 -> paymentDescription = stringAdapter.fromJson(reader)
                10 -> paymentType = stringAdapter.fromJson(reader)
                11 -> postCode = stringAdapter.fromJson(reader)
                12 -> province = stringAdapter.fromJson(reader)
                13 -> street = stringAdapter.fromJson(reader)
                14 -> typeLabel = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Arguments are passed positionally in options order; Id throws missingProperty when its
        // key never appeared.
        return InPostPackStation(
            buildingNumber,
            city,
            geoLocation,
            id ?: throw Util.missingProperty("id", "Id", reader),
            isActive,
            isCardPayment,
            isCashPayment,
            locationDescription,
            operatingHours,
            paymentDescription,
            paymentType,
            postCode,
            province,
            street,
            typeLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: InPostPackStation?) {
        write(writer, value)
    }

    fun write(writer: JsonWriter, value: InPostPackStation?) {
        // A null value is rejected up front with a message pointing to nullSafe(), so the !!
        // assertions below always hold.
        Objects.requireNonNull<InPostPackStation>(value , "value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is named even when its property is null; whether that null pair appears in the
        // output then depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("BuildingNumber")
        stringAdapter.toJson(writer, value!!.buildingNumber)
        writer.name("City")
        stringAdapter.toJson(writer, value!!.city)
        writer.name("GeoLocation")
        geoLocationAdapter.toJson(writer, value!!.geoLocation)
        writer.name("Id")
        idAdapter.toJson(writer, value!!.id)
        writer.name("IsActive")
        booleanAdapter.toJson(writer, value!!.isActive)
        writer.name("IsCardPayment")
        booleanAdapter.toJson(writer, value!!.isCardPayment)
        writer.name("IsCashPayment")
        booleanAdapter.toJson(writer, value!!.isCashPayment)
        writer.name("LocationDescription")
        stringAdapter.toJson(writer, value!!.locationDescription)
        writer.name("OperatingHours")
        stringAdapter.toJson(writer, value!!.operatingHours)
        writer.name("PaymentDescription")
        stringAdapter.toJson(writer, value!!.paymentDescription)
        writer.name("PaymentType")
        stringAdapter.toJson(writer, value!!.paymentType)
        writer.name("PostCode")
        stringAdapter.toJson(writer, value!!.postCode)
        writer.name("Province")
        stringAdapter.toJson(writer, value!!.province)
        writer.name("Street")
        stringAdapter.toJson(writer, value!!.street)
        writer.name("TypeLabel")
        stringAdapter.toJson(writer, value!!.typeLabel)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("InPostPackStation").append(')')
        return sb.toString()
    }

}
