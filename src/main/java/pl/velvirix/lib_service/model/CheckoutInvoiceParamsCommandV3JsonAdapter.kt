/*
 * Reads and writes CheckoutInvoiceParamsCommandV3 as a JSON object with four keys. fromJson
 * records which keys appeared in a bit mask. If all four appeared, it calls the primary
 * constructor. Otherwise it calls the constructor that takes default values, which it looks up by
 * reflection and caches in constructorRef. toJson always writes all four keys in declaration
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.gojuno.koptional.Optional

internal class CheckoutInvoiceParamsCommandV3JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutInvoiceParamsCommandV3>() {
  /**
   * The index of each name is both its branch in fromJson and the mask bit that its branch clears:
   * ResourceId is bit 0 and TaxNumber is bit 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("ResourceId", "Name", "Address", "TaxNumber")

  /**
   * One adapter serves ResourceId, Name and TaxNumber, which share the type
   * Optional<String>.
   */
  private val resourceIdAdapter: JsonAdapter<Optional<String>?> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      String::class.java), emptySet(), "resourceId")

  /**
   * This adapter handles only the Address key, whose Optional wraps CheckoutAddressCommand.
   */
  private val addressAdapter: JsonAdapter<Optional<CheckoutAddressCommand>?> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      CheckoutAddressCommand::class.java), emptySet(), "address")

  /**
   * The field is volatile, so a constructor found by one thread is visible to the others. If two
   * threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutInvoiceParamsCommandV3>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckoutInvoiceParamsCommandV3").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutInvoiceParamsCommandV3 {
    var resourceId: Optional<String>? = null
    var name: Optional<String>? = null
    var address: Optional<CheckoutAddressCommand>? = null
    var taxNumber: Optional<String>? = null
    // All bits start set, and each key that is read clears its bit, so a set bit means "use the
    // default". For example, if only Name and Address are read, bits 1 and 2 clear and the mask
    // becomes 0xfffffff9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            resourceId = resourceIdAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // Name and TaxNumber reuse resourceIdAdapter because they share its type.
            name = resourceIdAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            address = addressAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            taxNumber = resourceIdAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits are tracked. The mask equals this value only when every key was read,
    // even if some of the values were JSON null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckoutInvoiceParamsCommandV3(
          resourceId = resourceId,
          name = name,
          address = address,
          taxNumber = taxNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckoutInvoiceParamsCommandV3> = this.constructorRef ?:
          CheckoutInvoiceParamsCommandV3::class.java.getDeclaredConstructor(Optional::class.java,
          Optional::class.java, Optional::class.java, Optional::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The defaults constructor receives the four values, the mask and a null marker. Each
      // parameter whose bit is still set gets its default of null, the same value as the unread
      // local.
      return localConstructor.newInstance(
          resourceId,
          name,
          address,
          taxNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckoutInvoiceParamsCommandV3?) {
    writer.write(value)
  }

  fun JsonWriter.write(v_: CheckoutInvoiceParamsCommandV3?) {
    // A null command throws instead of being written as JSON null.
    if (v_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("ResourceId")
    resourceIdAdapter.toJson(this, v_.resourceId)
    name("Name")
    resourceIdAdapter.toJson(this, v_.name)
    name("Address")
    addressAdapter.toJson(this, v_.address)
    name("TaxNumber")
    resourceIdAdapter.toJson(this, v_.taxNumber)
    endObject()
  }
}
