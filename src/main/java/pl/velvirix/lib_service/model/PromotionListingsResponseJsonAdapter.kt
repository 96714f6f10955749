/*
 * Converts PromotionListingsResponse to and from a JSON object with capitalised keys. The
 * constructor fetches one adapter per property type from Moshi, and every read and write reuses
 * them. fromJson accepts keys in any order, skips unknown ones and builds the response only after
 * endObject. A missing or null PromotionListing, TotalCount, TotalPages or Page fails the whole
 * read. writeResponse writes the keys in the order of options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PromotionListingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionListingsResponse>() {
	/**
	 * selectName returns the position of the matched name in this list, and the branches in
	 * fromJson are numbered by that position, so inserting or reordering a name shifts every
	 * branch after it.
	 */
	private val options = JsonReader.Options.of("Groups", "Producers", "Departments", "ProductMarks",
			"AvailabilityDates", "PromotionListing", "RedirectUrl", "Items", "TotalCount", "TotalPages", "Page")

	/**
	 * fromJson stores this result without a null check, so Groups may be null or absent;
	 * Producers, Departments, ProductMarks, AvailabilityDates, RedirectUrl and Items are handled
	 * the same way.
	 */
	private val groupsAdapter: JsonAdapter<List<GroupResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupResult::class.java), emptySet(), "groups")

	private val producersAdapter: JsonAdapter<List<ProducerResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProducerResult::class.java), emptySet(), "producers")

	private val departmentsAdapter: JsonAdapter<List<DepartmentResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentResult::class.java), emptySet(), "departments")

	private val productMarksAdapter: JsonAdapter<List<MarkResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MarkResult::class.java), emptySet(), "productMarks")

	private val availabilityDatesAdapter: JsonAdapter<List<AvailabilityDateResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityDateResult::class.java), emptySet(), "availabilityDates")

	/**
	 * The adapter type is nullable, but fromJson turns a null result into unexpectedNull, so
	 * PromotionListing must be present and non-null.
	 */
	private val promotionListingAdapter: JsonAdapter<PromotionListing?> = moshi.adapter(PromotionListing::class.java, emptySet(), "promotionListing")

	private val redirectUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")

	private val itemsAdapter: JsonAdapter<List<PromotionListingProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionListingProduct::class.java), emptySet(), "items")

	/**
	 * TotalCount, TotalPages and Page share this adapter; each use adds its own null check that
	 * carries its own names for the error.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

	override fun toJson(writer: JsonWriter, value: PromotionListingsResponse?) {
		writeResponse(writer, value)
	}

	/**
	 * Example: {"PromotionListing":{},"TotalCount":40,"TotalPages":2,"Page":1,"Extra":true} gives
	 * counts 40, 2 and 1, leaves all seven optional fields null and skips Extra. The same input
	 * without Page throws missingProperty.
	 */
	override fun fromJson(reader: JsonReader): PromotionListingsResponse {
		reader.beginObject()
		// A local that is still null after the loop means its key never appeared; an explicit JSON
		// null for a required key is rejected earlier, inside the loop.
		var groups: List<GroupResult>? = null
		var producers: List<ProducerResult>? = null
		var departments: List<DepartmentResult>? = null
		var productMarks: List<MarkResult>? = null
		var availabilityDates: List<AvailabilityDateResult>? = null
		var promotionListing: PromotionListing? = null
		var redirectUrl: String? = null
		var items: List<PromotionListingProduct>? = null
		var totalCount: Int? = null
		var totalPages: Int? = null
		var page: Int? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// The whole value, including any nested object, must be consumed so that the
					// next selectName starts at a key.
					reader.skipName()
					reader.skipValue()
				}
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				0 -> groups = groupsAdapter.fromJson(reader)
				1 -> producers = producersAdapter.fromJson(reader)
				2 -> departments = departmentsAdapter.fromJson(reader)
				3 -> productMarks = productMarksAdapter.fromJson(reader)
				4 -> availabilityDates = availabilityDatesAdapter.fromJson(reader)
				5 -> promotionListing = promotionListingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionListing", "PromotionListing", reader)
				6 -> redirectUrl = redirectUrlAdapter.fromJson(reader)
				7 -> items = itemsAdapter.fromJson(reader)
				8 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "TotalCount", reader)
				9 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "TotalPages", reader)
				10 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "Page", reader)
			}
		}
		reader.endObject()
		return PromotionListingsResponse(groups, producers, departments, productMarks, availabilityDates,
				promotionListing ?: throw Util.missingProperty("promotionListing", "PromotionListing", reader),
				redirectUrl,
				items,
				totalCount ?: throw Util.missingProperty("totalCount", "TotalCount", reader),
				totalPages ?: throw Util.missingProperty("totalPages", "TotalPages", reader),
				page ?: throw Util.missingProperty("page", "Page", reader)
		)
	}

	/**
	 * A null response is thrown out rather than written as JSON null; the message points to
	 * nullSafe() for nullable use.
	 */
	fun writeResponse(writer: JsonWriter, response: PromotionListingsResponse?) {
		if (response == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Groups")
		groupsAdapter.toJson(writer, response.groups)
		writer.name("Producers")
		producersAdapter.toJson(writer, response.producers)
		writer.name("Departments")
		departmentsAdapter.toJson(writer, response.departments)
		writer.name("ProductMarks")
		productMarksAdapter.toJson(writer, response.productMarks)
		writer.name("AvailabilityDates")
		availabilityDatesAdapter.toJson(writer, response.availabilityDates)
		writer.name("PromotionListing")
		promotionListingAdapter.toJson(writer, response.promotionListing)
		writer.name("RedirectUrl")
		redirectUrlAdapter.toJson(writer, response.redirectUrl)
		writer.name("Items")
		itemsAdapter.toJson(writer, response.items)
		writer.name("TotalCount")
		intAdapter.toJson(writer, response.totalCount)
		writer.name("TotalPages")
		intAdapter.toJson(writer, response.totalPages)
		writer.name("Page")
		intAdapter.toJson(writer, response.page)
		writer.endObject()
	}

	/**
	 * The capacity of 47 is the exact length of the result: 21 characters of prefix, 25 for the
	 * type name and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("PromotionListingsResponse").append(')')
	}
}
