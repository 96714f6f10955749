/*
 * Reads and writes UpdateInvoiceProfile as an object with "ProfileName" and "Data", handing the
 * nested object to the adapter that Moshi supplies for UpdateInvoiceProfileData. Both keys are
 * required: a JSON null throws during the read loop, and an absent key throws after the object
 * closes. Unknown keys are skipped.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInvoiceProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInvoiceProfile>() {
	private val options: JsonReader.Options = JsonReader.Options.of("ProfileName", "Data")
	private val profileNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "profileName")

	/**
	 * Moshi resolves this adapter, so the nested object follows whatever adapter is registered for
	 * UpdateInvoiceProfileData.
	 */
	private val dataAdapter: JsonAdapter<UpdateInvoiceProfileData> =
			moshi.adapter(UpdateInvoiceProfileData::class.java, emptySet(), "data")

	override fun toString(): String = "GeneratedJsonAdapter(UpdateInvoiceProfile)"

	override fun fromJson(reader: JsonReader): UpdateInvoiceProfile {
		reader.beginObject()
		var profileNameValue: String? = null
		var dataValue: UpdateInvoiceProfileData? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					profileNameValue = profileNameAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("profileName", "ProfileName", reader)
				}
				1 -> {
					// A null Data value fails here before the nested adapter's own checks can
					// matter; the error message names the property as "data_".
					dataValue = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "Data",
							reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The constructor runs only when both values are non-null, so a missing ProfileName throws
		// before Data is checked.
		return UpdateInvoiceProfile(
				profileName = profileNameValue ?: throw Util.missingProperty("profileName", "ProfileName",
						reader),
				data = dataValue ?: throw Util.missingProperty("data_", "Data", reader)
		)
	}

	override fun toJson(writer: JsonWriter, profile: UpdateInvoiceProfile?) {
		if (profile == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ProfileName")
		profileNameAdapter.toJson(writer, profile.profileName)

		writer.name("Data")
		// The whole nested object, with its six keys, is written by dataAdapter inside this
		// object.
		dataAdapter.toJson(writer, profile.data)

		writer.endObject()
	}
}
