/*
 * Converts DynamicGroupAction to and from JSON with four keys, each backed by its own adapter
 * taken from Moshi in the constructor. Only Type is required: fromJson throws if it is null or
 * absent. The three parameter fields stay null when they are missing or null. toJson writes all
 * four keys in the order of options and rejects a null root.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DynamicGroupActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicGroupAction>() {
  /**
   * selectName returns indices 0 to 3 for Type, SearchParams, UrlParams and
   * ResourceIdentifierParams, in that order, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "SearchParams", "UrlParams",
      "ResourceIdentifierParams")

  private val typeAdapter: JsonAdapter<DynamicGroupActionType> =
      moshi.adapter(DynamicGroupActionType::class.java, emptySet(), "type")

  private val searchParamsAdapter: JsonAdapter<DynamicGroupSearchParams?> =
      moshi.adapter(DynamicGroupSearchParams::class.java, emptySet(), "searchParams")

  private val urlParamsAdapter: JsonAdapter<UrlParams?> =
      moshi.adapter(UrlParams::class.java, emptySet(), "urlParams")

  private val resourceIdentifierParamsAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resourceIdentifierParams")

  /**
   * The capacity of 40 is 21 characters for "GeneratedJsonAdapter(", 18 for "DynamicGroupAction"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DynamicGroupAction").append(')') 
  }

  public override fun fromJson(reader: JsonReader): DynamicGroupAction {
    var type: DynamicGroupActionType? = null
    var searchParams: DynamicGroupSearchParams? = null
    var urlParams: UrlParams? = null
    var resourceIdentifierParams: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only this branch rejects a JSON null; the other three accept null as a valid value.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
        1 -> searchParams = searchParamsAdapter.fromJson(reader)
        2 -> urlParams = urlParamsAdapter.fromJson(reader)
        3 -> resourceIdentifierParams = resourceIdentifierParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DynamicGroupAction(
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        searchParams = searchParams,
        urlParams = urlParams,
        resourceIdentifierParams = resourceIdentifierParams)
  }

  /**
   * Nested values that are null are passed straight to their adapters; only a null root object
   * throws.
   */
  public override fun toJson(writer: JsonWriter, dynamicGroupAction: DynamicGroupAction?) {
    if (dynamicGroupAction == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    typeAdapter.toJson(writer, dynamicGroupAction.type)
    writer.name("SearchParams")
    searchParamsAdapter.toJson(writer, dynamicGroupAction.searchParams)
    writer.name("UrlParams")
    urlParamsAdapter.toJson(writer, dynamicGroupAction.urlParams)
    writer.name("ResourceIdentifierParams")
    resourceIdentifierParamsAdapter.toJson(writer, dynamicGroupAction.resourceIdentifierParams)
    writer.endObject()
  }
}
