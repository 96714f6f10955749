/*
 * Converts CheckoutRecipientDataCommand to and from JSON objects. fromJson accepts keys in any
 * order and records in a bit mask which of the five properties appeared. It then builds the object
 * through the plain constructor, or else through the Kotlin default-argument constructor, which it
 * finds by reflection and caches. toJson writes all five keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.gojuno.koptional.Optional
import java.lang.reflect.Constructor

class CheckoutRecipientDataCommandJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutRecipientDataCommand>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ResourceId", "Name", "Email",
      "PhoneNumber", "Address")

  /**
   * One adapter serves all four Optional<String> properties; only Address needs its own.
   */
  private val resourceIdAdapter: JsonAdapter<Optional<String>> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      String::class.java), emptySet(), "resourceId")

  /**
   * Nested address conversion goes to whatever adapter the Moshi instance supplies for
   * Optional<CheckoutAddressCommand>.
   */
  private val addressAdapter: JsonAdapter<Optional<CheckoutAddressCommand>> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      CheckoutAddressCommand::class.java), emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<CheckoutRecipientDataCommand>? = null

  override fun fromJson(reader: JsonReader): CheckoutRecipientDataCommand {
    var resourceId: Optional<String>? = null
    var name: Optional<String>? = null
    var email: Optional<String>? = null
    var phoneNumber: Optional<String>? = null
    var address: Optional<CheckoutAddressCommand>? = null
    // Starts with all bits set; reading key i clears bit i, so a bit still set later means that
    // property was absent and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourceId = resourceIdAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = resourceIdAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          email = resourceIdAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          phoneNumber = resourceIdAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits cleared (0xffffffe0) means every key appeared, so no default is needed.
    // Example: reading only Name and Email leaves 0xfffffff9, with bits 0, 3 and 4 still set.
    if (mask0 == 0xffffffe0.toInt()) {
      return CheckoutRecipientDataCommand(
          resourceId = resourceId,
          name = name,
          email = email,
          phoneNumber = phoneNumber,
          address = address
      )
    }
    // Kotlin's synthetic constructor takes the five values, then the default mask, then a marker;
    // each set mask bit makes it use the null default for that parameter instead of the value
    // passed.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CheckoutRecipientDataCommand> =
        this.constructorRef ?: CheckoutRecipientDataCommand::class.java.getDeclaredConstructor(
        Optional::class.java,
        Optional::class.java,
        Optional::class.java,
        Optional::class.java,
        Optional::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(resourceId,
        name,
        email,
        phoneNumber,
        address,
        mask0,
        null
    )
  }

  /**
   * Every key is written even when its property is null, and that null is handed to the Optional
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CheckoutRecipientDataCommand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ResourceId")
    resourceIdAdapter.toJson(writer, value_.resourceId)
    writer.name("Name")
    resourceIdAdapter.toJson(writer, value_.name)
    writer.name("Email")
    resourceIdAdapter.toJson(writer, value_.email)
    writer.name("PhoneNumber")
    resourceIdAdapter.toJson(writer, value_.phoneNumber)
    writer.name("Address")
    addressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CheckoutRecipientDataCommand").append(')')
  }
}
