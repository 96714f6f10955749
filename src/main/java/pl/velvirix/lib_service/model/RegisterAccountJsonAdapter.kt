/*
 * Converts RegisterAccount to and from a JSON object with the keys AccountIdentity,
 * AccountAuthData, Consents, BasketToken and ConsentOrigin. Each value is handed to an adapter
 * obtained from the Moshi instance at construction. Decoding walks the object key by key, matching
 * names against the options table. The result is only built once the whole object has been read,
 * so the checks for required fields happen at the end. Encoding writes the same five keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
internal class RegisterAccountJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<RegisterAccount>() {
  /**
   * The key order here fixes the indices that selectName returns, so the branches in fromJson must
   * follow it; for example 'Consents' yields 2 and any unlisted key yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("AccountIdentity", "AccountAuthData", "Consents", "BasketToken",
      "ConsentOrigin")

  private val accountIdentityAdapter: JsonAdapter<AccountIdentity> =
      moshi.adapter(AccountIdentity::class.java, emptySet(), "accountIdentity")

  private val accountAuthDataAdapter: JsonAdapter<AccountAuthData> =
      moshi.adapter(AccountAuthData::class.java, emptySet(), "accountAuthData")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter that decodes each
   * element with the ConsentValue adapter.
   */
  private val consentsAdapter: JsonAdapter<List<ConsentValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConsentValue::class.java), emptySet(), "consents")

  private val basketTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "basketToken")

  private val consentOriginAdapter: JsonAdapter<ConsentOrigin> =
      moshi.adapter(ConsentOrigin::class.java, emptySet(), "consentOrigin")

  override fun fromJson(reader: JsonReader): RegisterAccount {
    var accountIdentity: AccountIdentity? = null
    var accountAuthData: AccountAuthData? = null
    var consents: List<ConsentValue>? = null
    var basketToken: String? = null
    var consentOrigin: ConsentOrigin? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one; unknown keys are skipped
    // together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountIdentity = accountIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accountIdentity", "AccountIdentity", reader)
        1 -> accountAuthData = accountAuthDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accountAuthData", "AccountAuthData", reader)
        2 -> consents = consentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consents", "Consents", reader)
        // BasketToken is the only field that accepts an explicit JSON null; a null for any other
        // key throws straight away through unexpectedNull.
        3 -> basketToken = basketTokenAdapter.fromJson(reader)
        4 -> consentOrigin = consentOriginAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentOrigin",
            "ConsentOrigin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported here as a missing property, after endObject
    // has run; basketToken simply stays null when it is absent.
    return RegisterAccount(
        accountIdentity = accountIdentity ?: throw Util.missingProperty("accountIdentity", "AccountIdentity",
            reader),
        accountAuthData = accountAuthData ?: throw Util.missingProperty("accountAuthData", "AccountAuthData",
            reader),
        consents = consents ?: throw Util.missingProperty("consents", "Consents", reader),
        basketToken = basketToken,
        consentOrigin = consentOrigin ?: throw Util.missingProperty("consentOrigin", "ConsentOrigin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AccountIdentity")
    accountIdentityAdapter.toJson(writer, value.accountIdentity)
    writer.name("AccountAuthData")
    accountAuthDataAdapter.toJson(writer, value.accountAuthData)
    writer.name("Consents")
    consentsAdapter.toJson(writer, value.consents)
    writer.name("BasketToken")
    // Whether a null basketToken is actually emitted depends on the writer's serializeNulls
    // setting.
    basketTokenAdapter.toJson(writer, value.basketToken)
    writer.name("ConsentOrigin")
    consentOriginAdapter.toJson(writer, value.consentOrigin)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 15
   * for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterAccount").append(')') }
}
