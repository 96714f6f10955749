/*
 * Reads and writes a Department as a JSON object with capitalized keys such as Address, Email and
 * Id. The constructor gets the child adapters from the Moshi instance once, and fromJson and
 * toJson reuse them on every call. fromJson collects each known key into a nullable local. After
 * the object closes, it checks that the five fields Department requires are present. toJson writes
 * all eight keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<Department?>() {
    /**
     * The key order here sets the indexes that selectName returns, so the when branches in
     * fromJson must match it: Address is 0 and Name is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("Address", "OpenHours", "GeoLocation", "Photos", "Email", "PhoneNumber", "Id", "Name"))
    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")
    private val openHoursAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "openHours")
    private val geoLocationAdapter: JsonAdapter<GeoLocation?> = moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")
    private val listOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(), "photos")
    /**
     * This one String adapter serves Email, PhoneNumber, Id and Name in both directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): Department? {
        var address: Address? = null
        var openHours: List<String>? = null
        var geoLocation: GeoLocation? = null
        var photos: List<Photo>? = null
        var email: String? = null
        var phoneNumber: String? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, it is read again and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                // Unknown key: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Address, Email, PhoneNumber, Id and Name reject an explicit JSON null here with
                // unexpectedNull, while OpenHours, GeoLocation and Photos accept null as a value.
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "Address", reader)
                1 -> openHours = openHoursAdapter.fromJson(reader)
                2 -> geoLocation = geoLocationAdapter.fromJson(reader)
                3 -> photos = listOfPhotoAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email", reader)
                5 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "PhoneNumber", reader)
                6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty, after the whole
        // object has been read; optional keys stay null. For example, an object with Id, Name,
        // Email and PhoneNumber but no Address throws for address, even though every other field
        // was read.
        return Department(
                address = address ?: throw Util.missingProperty("address", "Address", reader),
                openHours = openHours,
                geoLocation = geoLocation,
                photos = photos,
                email = email ?: throw Util.missingProperty("email", "Email", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber", reader),
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Department?) {
        writeDepartment(writer, value)
    }

    /**
     * Every key is written, including OpenHours, GeoLocation and Photos when they are null; the
     * child adapter decides how that null appears in the output.
     */
    fun writeDepartment(writer: JsonWriter, department: Department?) {
        if (department == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Address")
        addressAdapter.toJson(writer, department.address)
        writer.name("OpenHours")
        openHoursAdapter.toJson(writer, department.openHours)
        writer.name("GeoLocation")
        geoLocationAdapter.toJson(writer, department.geoLocation)
        writer.name("Photos")
        listOfPhotoAdapter.toJson(writer, department.photos)
        writer.name("Email")
        stringAdapter.toJson(writer, department.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, department.phoneNumber)
        writer.name("Id")
        stringAdapter.toJson(writer, department.id)
        writer.name("Name")
        stringAdapter.toJson(writer, department.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(").append("Department").append(')') }
    }
}
