/*
 * Converts VerifyUserResponse to and from JSON objects with capitalized keys. Reading puts each
 * known field into a nullable local and builds the response only after the object closes, so keys
 * may come in any order. Writing emits all three keys in a fixed order, using per-type adapters
 * taken from Moshi at construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyUserResponse>() {
  /**
   * The positions 0, 1 and 2 are the branch numbers matched in fromJson, so this list and that
   * when must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EmailRegistered", "UserStatus",
      "TokenUserData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "emailRegistered")

  private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(UserStatus::class.java,
      emptySet(), "userStatus")

  private val tokenUserDataAdapter: JsonAdapter<TokenUserData?> =
      moshi.adapter(TokenUserData::class.java, emptySet(), "tokenUserData")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VerifyUserResponse").append(')') }

  override fun fromJson(reader: JsonReader): VerifyUserResponse {
    var emailRegistered: Boolean? = null
    var userStatus: UserStatus? = null
    var tokenUserData: TokenUserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here, while an absent key throws later at
        // construction; a repeated key keeps its last value.
        0 -> emailRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "emailRegistered", "EmailRegistered", reader)
        1 -> userStatus = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "userStatus", "UserStatus", reader)
        // There is no null check, so a null or missing TokenUserData both give a null property.
        2 -> tokenUserData = tokenUserDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys come back as -1, and both name and value are discarded so the reader sits
          // on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyUserResponse(
        emailRegistered = emailRegistered ?: throw Util.missingProperty("emailRegistered",
            "EmailRegistered", reader),
        userStatus = userStatus ?: throw Util.missingProperty("userStatus", "UserStatus", reader),
        tokenUserData = tokenUserData
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmailRegistered")
    booleanAdapter.toJson(writer, value_.emailRegistered)
    writer.name("UserStatus")
    userStatusAdapter.toJson(writer, value_.userStatus)
    writer.name("TokenUserData")
    tokenUserDataAdapter.toJson(writer, value_.tokenUserData)
    writer.endObject()
  }
}
