/*
 * Reads and writes DynamicGroupSearchParams, passing Criteria to the criteria adapter and Sort and
 * Pagination to their own Moshi adapters. Unlike the optional fields, Criteria is enforced while
 * reading: an explicit null or a missing key throws instead of producing an object.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DynamicGroupSearchParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicGroupSearchParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Criteria", "Sort", "Pagination"
    )
    private val criteriaAdapter: JsonAdapter<DynamicGroupSearchCriteria> =
        moshi.adapter(
            DynamicGroupSearchCriteria::class.java,
            emptySet(), "criteria"
        )

    private val sortAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "sort"
    )

    private val paginationAdapter: JsonAdapter<QueryPagination?> = moshi.adapter(
        QueryPagination::class.java,
        emptySet(), "pagination"
    )

    override fun fromJson(reader: JsonReader): DynamicGroupSearchParams {
        reader.beginObject()

        // Kept nullable inside the loop so that "never seen" can be told apart from "seen"; only
        // the final check turns it into the required non-null value.
        var criteria: DynamicGroupSearchCriteria? = null
        var sort: String? = null
        var pagination: QueryPagination? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "Criteria": null fails at once through Util.unexpectedNull, which
                // reports both the Kotlin name and the JSON name.
                0 -> criteria = criteriaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "criteria", "Criteria", reader
                )
                1 -> sort = sortAdapter.fromJson(reader)
                2 -> pagination = paginationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after the whole object has been read; if no Criteria key appeared,
        // Util.missingProperty throws, so {"Sort":"x"} on its own is rejected, while Sort and
        // Pagination may stay null.
        return DynamicGroupSearchParams(
            criteria ?: throw Util.missingProperty("criteria", "Criteria", reader),
            sort, pagination
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicGroupSearchParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Criteria is written first and is present on every write, because the property is
        // non-null.
        writer.beginObject()
        writer.name("Criteria")
        criteriaAdapter.toJson(writer, value.criteria)
        writer.name("Sort")
        sortAdapter.toJson(writer, value.sort)
        writer.name("Pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicGroupSearchParams)"
    }
}
