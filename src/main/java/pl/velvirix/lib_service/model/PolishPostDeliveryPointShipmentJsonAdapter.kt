/*
 * Reads and writes PolishPostDeliveryPointShipment JSON by matching its nine PascalCase keys to
 * properties. fromJson walks the object once, storing each recognised value and clearing that
 * key's bit in a mask. Based on that mask it then either calls the plain constructor or a
 * reflective default-argument constructor. That constructor is looked up lazily and cached in a
 * volatile field that every call shares. toJson writes the same nine keys in a fixed order through
 * the nested adapters built at construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PolishPostDeliveryPointShipmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolishPostDeliveryPointShipment>() {
  /**
   * Option indices follow this order, so selectName returns 0 for PolishPostDeliveryPoint through
   * 8 for PhoneNumber, matching the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PolishPostDeliveryPoint",
      "DeliveryPointCode", "Lines", "Country", "City", "PostCode", "RecipientName", "Email",
      "PhoneNumber")

  private val polishPostDeliveryPointAdapter: JsonAdapter<PolishPostDeliveryPoint?> = moshi.adapter(PolishPostDeliveryPoint::class.java, emptySet(), "polishPostDeliveryPoint")

  /**
   * This one String adapter reads and writes all seven String properties; the name argument only
   * names the first of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deliveryPointCode")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lines")

  /**
   * Filled by the first fromJson call that lacks some key; volatile so other threads see the
   * constructor once it is stored.
   */
  @Volatile
  private var constructorRef: Constructor<PolishPostDeliveryPointShipment>? = null

  override fun fromJson(reader: JsonReader): PolishPostDeliveryPointShipment? = reader.run {
    var polishPostDeliveryPoint: PolishPostDeliveryPoint? = null
    var deliveryPointCode: String? = null
    var lines: List<String>? = null
    var country: String? = null
    var city: String? = null
    var postCode: String? = null
    var recipientName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    // Starts with every bit set; bit n is cleared when the key at option index n is read, even if
    // its value is an explicit JSON null.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Dropping the value too leaves the reader at the next name, so extra fields in the
          // input do not stop parsing.
          skipValue()
        }
        0 -> {
          polishPostDeliveryPoint = polishPostDeliveryPointAdapter.fromJson(this)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          deliveryPointCode = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          lines = stringListAdapter.fromJson(this)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          country = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          city = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          postCode = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          recipientName = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          email = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          phoneNumber = stringAdapter.fromJson(this)
          mask0 = mask0 and (0x100.inv())
        }
        else -> {
        }
      }
    }
    endObject()
    // 0xfffffe00 has exactly the nine low bits cleared, meaning every key appeared, so the primary
    // constructor needs no defaults.
    return if (mask0 == 0xfffffe00.toInt()) {
      PolishPostDeliveryPointShipment(
        polishPostDeliveryPoint,
        deliveryPointCode,
        lines,
        country,
        city,
        postCode,
        recipientName,
        email,
        phoneNumber
      )
    } else {
      // The synthetic constructor takes the nine values plus the mask and a marker; a still-set
      // bit makes Kotlin use that property's default of null. Example: a body holding only
      // DeliveryPointCode and City clears 0x2 and 0x10, giving mask 0xffffffed, so the other seven
      // properties fall back to null.
      val localConstructor: Constructor<PolishPostDeliveryPointShipment> = this@PolishPostDeliveryPointShipmentJsonAdapter.constructorRef ?:
          PolishPostDeliveryPointShipment::class.java.getDeclaredConstructor(PolishPostDeliveryPoint::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@PolishPostDeliveryPointShipmentJsonAdapter.constructorRef = it }
      localConstructor.newInstance(
          polishPostDeliveryPoint,
          deliveryPointCode,
          lines,
          country,
          city,
          postCode,
          recipientName,
          email,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PolishPostDeliveryPointShipment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written every time in declaration order; whether null-valued entries
    // reach the output is left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("PolishPostDeliveryPoint")
    polishPostDeliveryPointAdapter.toJson(writer, value.polishPostDeliveryPoint)
    writer.name("DeliveryPointCode")
    stringAdapter.toJson(writer, value.deliveryPointCode)
    writer.name("Lines")
    stringListAdapter.toJson(writer, value.lines)
    writer.name("Country")
    stringAdapter.toJson(writer, value.country)
    writer.name("City")
    stringAdapter.toJson(writer, value.city)
    writer.name("PostCode")
    stringAdapter.toJson(writer, value.postCode)
    writer.name("RecipientName")
    stringAdapter.toJson(writer, value.recipientName)
    writer.name("Email")
    stringAdapter.toJson(writer, value.email)
    writer.name("PhoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * A capacity of 53 is exactly the length of the fixed text built here.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("PolishPostDeliveryPointShipment").append(')')
  }
}
