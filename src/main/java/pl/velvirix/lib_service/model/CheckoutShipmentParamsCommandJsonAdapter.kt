/*
 * Reads and writes CheckoutShipmentParamsCommand and tracks which keys appeared, so absent fields
 * fall back to the constructor defaults. fromJson clears a bit in mask0 for each key it sees. If
 * both keys were seen, it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorCache. toJson writes both keys each
 * time.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class CheckoutShipmentParamsCommandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutShipmentParamsCommand>() {

	private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethod", "Recipient")

	private val shipmentMethodAdapter: JsonAdapter<Optional<CheckoutShipmentMethodCommand>?>
	    = moshi.adapter(Types.newParameterizedType(Optional::class.java,
	      CheckoutShipmentMethodCommand::class.java), emptySet(), "shipmentMethod")

	private val recipientAdapter: JsonAdapter<Optional<CheckoutRecipientDataCommand>?>
	    = moshi.adapter(Types.newParameterizedType(Optional::class.java,
	      CheckoutRecipientDataCommand::class.java), emptySet(), "recipient")

	/**
	 * Volatile, so a constructor looked up on one thread is seen by others; two threads may both
	 * look it up, which only repeats the same work.
	 */
	@Volatile
	private var constructorCache: Constructor<CheckoutShipmentParamsCommand>?
	    = null

	override fun fromJson(reader: JsonReader): CheckoutShipmentParamsCommand {
		var shipmentMethod: Optional<CheckoutShipmentMethodCommand>? = null
		var recipient: Optional<CheckoutRecipientDataCommand>? = null
		// All bits start set. Bit 0 stands for shipmentMethod and bit 1 for recipient, and a set
		// bit tells the defaults constructor to use that parameter's default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					shipmentMethod = shipmentMethodAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					recipient = recipientAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
			}
		}
		reader.endObject()
		// When both keys are present, bits 0 and 1 of -1 are cleared, which gives 0xFFFFFFFC. With
		// only Recipient present, mask0 is 0xFFFFFFFD and the reflective path runs.
		if (mask0 == 0xFFFFFFFC.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return CheckoutShipmentParamsCommand(
				shipmentMethod = shipmentMethod,
				recipient = recipient
			)
		}
		val localConstructor: Constructor<CheckoutShipmentParamsCommand> =
		    constructorCache
				?: CheckoutShipmentParamsCommand::class.java.getDeclaredConstructor(
				    Optional::class.java,
				    Optional::class.java,
				    Int::class.javaPrimitiveType,
				    Util.DEFAULT_CONSTRUCTOR_MARKER
				    ).also{ constructorCache = it
			    }
		// The trailing null fills the marker parameter, whose only job is to set this
		// constructor's signature apart.
		return localConstructor.newInstance(
			shipmentMethod,
			recipient,
			mask0,
		    null
		)
	}

	override fun toJson(writer: JsonWriter, value_: CheckoutShipmentParamsCommand?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ShipmentMethod")
		shipmentMethodAdapter.toJson(writer, value_.shipmentMethod)
		writer.name("Recipient")
		recipientAdapter.toJson(writer, value_.recipient)
		writer.endObject()
	}

	override fun toString(): String = buildString(51) {
		append("GeneratedJsonAdapter(").append("CheckoutShipmentParamsCommand")
		        .append(')')
	}
}
