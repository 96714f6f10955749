/*
 * Maps JSON token objects to TokenResponse and back, delegating each field to the String, Int or
 * nullable Boolean adapter taken from the Moshi instance at construction. fromJson collects fields
 * into nullable locals in one pass and checks required ones only after the object closes, so key
 * order in the input does not matter. toJson writes all five names in fixed order. Whether a null
 * accountConnected appears as JSON null or is dropped depends on the writer's serializeNulls
 * setting.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  /**
   * Positions 0 to 4 must match the when branches in fromJson; keys are matched case-sensitively.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "token_type", "expires_in", "refresh_token", "account_connected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresIn")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null and returns
   * null, where the primitive adapter would reject it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "accountConnected")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    var tokenType: String? = null
    // Kept as Int? so that an absent expires_in can be told apart from a real value of 0.
    var expiresIn: Int? = null
    var refreshToken: String? = null
    var accountConnected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key present with JSON null fails at once; for example {"access_token": null} throws
        // unexpectedNull before any later keys are read.
        0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> tokenType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        2 -> expiresIn = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        3 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)
        // Unlike the other four fields, JSON null and an absent key both simply leave
        // accountConnected null.
        4 -> accountConnected = this.nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only here, so a body without refresh_token is read to the end and
    // then fails with missingProperty; a repeated key keeps its last value.
    return TokenResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader),
        accountConnected = accountConnected
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("account_connected")
    nullableBooleanAdapter.toJson(writer, value_.accountConnected)
    writer.endObject()
  }
}
