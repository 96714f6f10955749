/*
 * Converts ProductQueryResultProduct to and from JSON objects with capitalized keys, using Moshi.
 * Each property value is handed to its own adapter, which is built once in the constructor.
 * fromJson accepts keys in any order and records in a bitmask which optional properties it saw.
 * When all of them were seen, it calls the primary constructor. Otherwise it looks up Kotlin's
 * synthetic defaults constructor once, caches it, and passes it the mask so that the class
 * defaults fill the gaps. toJson writes all thirteen keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ProductQueryResultProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductQueryResultProduct>() {
    public override fun toString(): String {
        // The capacity 47 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 25 for the class name and 1 for the closing parenthesis.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ProductQueryResultProduct")
            .append(')').toString()
    }

    /**
     * The position of each name here is the index that selectName returns and that the branches in
     * fromJson match. Matching is exact, so a key such as "groups" in lower case is treated as
     * unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Groups", "Producers",
        "Features", "Items", "Departments", "ProductMarks", "Search", "ShareUrl", "TotalCount",
        "TotalPages", "Page", "AvailabilityDates", "Badges")
    private val groupsAdapter: JsonAdapter<List<GroupResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupResult::class.java),
            emptySet(), "groups")
    private val producersAdapter: JsonAdapter<List<ProducerResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProducerResult::class.java,
        ), emptySet(), "producers")
    private val featuresAdapter: JsonAdapter<List<Feature>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java),
            emptySet(), "features")
    private val itemsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "items")
    private val departmentsAdapter: JsonAdapter<List<DepartmentResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentResult::class.java),
            emptySet(), "departments")
    private val productMarksAdapter: JsonAdapter<List<MarkResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MarkResult::class.java),
            emptySet(), "productMarks")
    private val searchAdapter: JsonAdapter<ProductSearchResult> =
        moshi.adapter(ProductSearchResult::class.java, emptySet(), "search")
    private val shareUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareUrl")
    /**
     * One Int adapter is shared by TotalCount, TotalPages and Page, because all three are plain
     * non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalCount")
    private val availabilityDatesAdapter: JsonAdapter<List<AvailabilityDateResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityDateResult::class.java),
            emptySet(), "availabilityDates")
    private val badgesAdapter: JsonAdapter<List<BadgeResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BadgeResult::class.java),
            emptySet(), "badges")

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Concurrent first
     * calls may each do the lookup, but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<ProductQueryResultProduct>? = null
    override fun fromJson(reader: JsonReader): ProductQueryResultProduct? {
        return reader.run {
            beginObject()
            var groups: List<GroupResult>? = null
            var producers: List<ProducerResult>? = null
            var features: List<Feature>? = null
            var items: List<Product>? = null
            var departments: List<DepartmentResult>? = null
            var productMarks: List<MarkResult>? = null
            var search: ProductSearchResult? = null
            var shareUrl: String? = null
            var totalCount: Int? = null
            var totalPages: Int? = null
            var `page`: Int? = null
            var availabilityDates: List<AvailabilityDateResult>? = null
            var badges: List<BadgeResult>? = null
            // Every bit starts set. Reading an optional key clears its bit even when the value is
            // JSON null, so an explicit null replaces the class default. Groups through ShareUrl
            // use bits 0 to 7, AvailabilityDates uses bit 11 and Badges uses bit 12. Bits 8 to 10
            // belong to the Int properties and are never cleared.
            var mask0 = -1
            while (hasNext()) {
                // A key that appears twice is read twice, and the later value overwrites the
                // earlier one.
                when (selectName(options)) {
                    0 -> {
                        groups = groupsAdapter.fromJson(this)
                        mask0 = mask0 and 0x1.inv()
                    }
                    1 -> {
                        producers = producersAdapter.fromJson(this)
                        mask0 = mask0 and 0x2.inv()
                    }
                    2 -> {
                        features = featuresAdapter.fromJson(this)
                        mask0 = mask0 and 0x4.inv()
                    }
                    3 -> {
                        items = itemsAdapter.fromJson(this)
                        mask0 = mask0 and 0x8.inv()
                    }
                    4 -> {
                        departments = departmentsAdapter.fromJson(this)
                        mask0 = mask0 and 0x10.inv()
                    }
                    5 -> {
                        productMarks = productMarksAdapter.fromJson(this)
                        mask0 = mask0 and 0x20.inv()
                    }
                    6 -> {
                        search = searchAdapter.fromJson(this)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        shareUrl = shareUrlAdapter.fromJson(this)
                        mask0 = mask0 and 0x80.inv()
                    }
                    8 -> {
                        // A JSON null fails here at once with unexpectedNull. An absent key is
                        // caught only after the loop by missingProperty, so TotalCount, TotalPages
                        // and Page are all required.
                        totalCount = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("totalCount",
                            "TotalCount", this)
                    }
                    9 -> {
                        totalPages = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("totalPages",
                            "TotalPages", this)
                    }
                    10 -> {
                        `page` = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("page",
                            "Page", this)
                    }
                    11 -> {
                        availabilityDates = availabilityDatesAdapter.fromJson(this)
                        mask0 = mask0 and 0x800.inv()
                    }
                    12 -> {
                        badges = badgesAdapter.fromJson(this)
                        mask0 = mask0 and 0x1000.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace before any constructor runs, so the reader is past this
            // object even if a missingProperty check then throws.
            endObject()
            // All optional properties were present, so the primary constructor can be used directly.
            if (mask0 == -6400) {

                // Clearing the ten optional bits from -1 gives ~0x18FF, which is -6400. If only
                // Badges is absent, bit 0x1000 stays set, the mask is -2304, and the reflective
                // branch runs instead.
                @Suppress("UNCHECKED_CAST")
                ProductQueryResultProduct(
                    groups = groups,
                    producers = producers,
                    features = features,
                    items = items,
                    departments = departments,
                    productMarks = productMarks,
                    search = search,
                    shareUrl = shareUrl,
                    totalCount = totalCount ?: throw Util.missingProperty("totalCount",
                        "TotalCount", this),
                    totalPages = totalPages ?: throw Util.missingProperty("totalPages",
                        "TotalPages", this),
                    page = `page` ?: throw Util.missingProperty("page", "Page", this),
                    availabilityDates = availabilityDates,
                    badges = badges
                )
            } else {
                // The parameter list mirrors the synthetic constructor: the thirteen property
                // types in declaration order, then an Int mask, then the marker type. If the order
                // or count differs from the class, the lookup throws.
                val localConstructor = constructorCache ?: ProductQueryResultProduct::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    ProductSearchResult::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so that later parses with missing optional keys skip the reflective
                    // lookup.
                    constructorCache = it
                }
                // mask0 tells the synthetic constructor which arguments to replace with defaults.
                // The trailing null fills the marker parameter. The Int checks repeat here because
                // this branch also needs all three values.
                localConstructor.newInstance(
                    groups,
                    producers,
                    features,
                    items,
                    departments,
                    productMarks,
                    search,
                    shareUrl,
                    totalCount  ?: throw Util.missingProperty("totalCount", "TotalCount", this),
                    totalPages ?: throw Util.missingProperty("totalPages", "TotalPages", this),
                    `page` ?: throw Util.missingProperty("page", "Page", this),
                    availabilityDates,
                    badges,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductQueryResultProduct?) {
        if (value_ == null) {
            // Only a null top-level value is rejected; nullable property values are still passed
            // on to their adapters below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written in declaration order whatever their values, so a null list or null
        // ShareUrl is handed to its adapter rather than left out.
        writer.name("Groups")
        groupsAdapter.toJson(writer, value_.groups)

        writer.name("Producers")
        producersAdapter.toJson(writer, value_.producers)

        writer.name("Features")
        featuresAdapter.toJson(writer, value_.features)

        writer.name("Items")
        itemsAdapter.toJson(writer, value_.items)

        writer.name("Departments")
        departmentsAdapter.toJson(writer, value_.departments)

        writer.name("ProductMarks")
        productMarksAdapter.toJson(writer, value_.productMarks)

        writer.name("Search")
        searchAdapter.toJson(writer, value_.search)

        writer.name("ShareUrl")
        shareUrlAdapter.toJson(writer, value_.shareUrl)

        writer.name("TotalCount")
        intAdapter.toJson(writer, value_.totalCount)

        writer.name("TotalPages")
        intAdapter.toJson(writer, value_.totalPages)

        writer.name("Page")
        intAdapter.toJson(writer, value_.page)

        writer.name("AvailabilityDates")
        availabilityDatesAdapter.toJson(writer, value_.availabilityDates)

        writer.name("Badges")
        badgesAdapter.toJson(writer, value_.badges)

        writer.endObject()
    }
}
