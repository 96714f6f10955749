package pl.velvirix.lib_repository

import app.data.ShopItem
import app.shipping.joinSegmentsAfterFirst
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DynamicGroupAction
import pl.velvirix.lib_service.model.DynamicGroupActionType
import pl.velvirix.lib_service.model.DynamicGroupSearchCriteria
import pl.velvirix.lib_service.model.Group
import pl.velvirix.lib_service.model.RawDynamicGroupItem
import pl.velvirix.lib_service.service.groups.GroupsApiService
import search.query.RawProductQuery

/**
 * Repository providing access to groups and dynamic group items.
 *
 * Groups are fetched from the backend and cached in memory.
 */
class GroupsRepository(
    /** Service for fetching group data from the backend. */
    private val groupsApiService: GroupsApiService
) {
    /**
     * Cached result of the last successful [getGroups] call.
     * `null` means the groups have not been fetched yet in this session.
     */
    private var cachedGroups: List<Group>? = null

    /**
     * Cached result of the last successful [getDynamicGroupItems] call.
     * `null` means the dynamic group items have not been fetched yet in this session.
     */
    private var cachedDynamicGroupItems: List<ShopItem>? = null

    /**
     * Maps this [RawDynamicGroupItem] to the corresponding [ShopItem] subtype.
     *
     * When the section's subcategories are present and non-empty, a [ShopItem.Subcategory]
     * is returned with one child item per subcategory, or `null` if none of them maps to an item.
     * Otherwise the main [action] determines which [ShopItem] variant to construct.
     */
    private fun RawDynamicGroupItem.convertRawItem(): ShopItem? {
        // A missing name becomes an empty id rather than dropping the item.
        val id = name.orEmpty()
        val displayName = color.joinSegmentsAfterFirst()
        val subcategories = section.subcategories
        // Non-empty subcategories take precedence, and action is then ignored entirely.
        if (!subcategories.isNullOrEmpty()) {
            val subItems = subcategories.mapNotNull { sub ->
                val subId = sub.name.orEmpty()
                // Subcategory children carry no color name and use the subcategory's own name as
                // their id.
                sub.action.createGroupItem(subId, null)
            }
            // A section whose children all lack required parameters yields null, so mapNotNull
            // drops it from the result list.
            return if (subItems.isEmpty()) null else ShopItem.Subcategory(
                displayName,
                id,
                subItems
            )
        }
        return action.createGroupItem(id, displayName)
    }

    /**
     * Creates the matching [ShopItem] subtype from this [DynamicGroupAction], or `null` when the
     * parameters required by the action type are missing.
     *
     * [colorName] is `null` for items built from subcategories.
     */
    private fun DynamicGroupAction.createGroupItem(name: String, colorName: String?): ShopItem? {
        // Because this when is returned as an expression, it must cover every action type, so a
        // new type needs a branch here.
        return when (type) {
            // HOTSHOT needs no parameters and is the only branch that never yields null.
            DynamicGroupActionType.HOTSHOT -> ShopItem.HotShot(colorName, name)
            DynamicGroupActionType.LINK ->
                urlParams?.linkUrl?.let { ShopItem.Link(colorName, name, it) }
            DynamicGroupActionType.SEARCH ->
                searchParams?.let { params ->
                    ShopItem.Search(colorName, name, params.criteria.buildSearchCriteria(), params.sort)
                }
            DynamicGroupActionType.NEWS -> resourceIdentifierParams?.let { ShopItem.News(colorName, name, it) }
            DynamicGroupActionType.PRODUCT -> resourceIdentifierParams?.let { ShopItem.Product(colorName, name, it) }
        }
    }

    /**
     * Converts this [DynamicGroupSearchCriteria] into a [RawProductQuery], splitting comma- or
     * semicolon-delimited string fields into lists.
     */
    private fun DynamicGroupSearchCriteria.buildSearchCriteria(): RawProductQuery =
        RawProductQuery(
            groupIds = groupIds?.split(',').orEmpty(),
            categoryIds = categoryIds?.split(',').orEmpty(),
            producerIds = producerIds?.split(',').orEmpty(),
            productIds = productIds?.split(',').orEmpty(),
            searchText = searchText,
            featureValueIds = featureValueIds
                ?.split(";")
                ?.asSequence()
                ?.filter { it.isNotEmpty() }
                ?.associate { entry ->
                    val parts = entry.split(",")
                    // For "1,2,3;4,5" this gives {"1": ["2","3"], "4": ["5"]}. An entry without a
                    // comma maps to an empty list, and a repeated key keeps its last values.
                    parts[0] to parts.subList(1, parts.size)
                }
                .orEmpty(),
            featureRanges = featureRanges,
            priceRangeMinValue = priceRange?.minValue,
            priceRangeMaxValue = priceRange?.maxValue,
        )

    /**
     * Fetches the dynamic group items from the backend and maps each item to a [ShopItem].
     *
     * On success the result is cached in [cachedDynamicGroupItems] for subsequent cache requests.
     */
    suspend fun getDynamicGroupItems(
        fromCache: Boolean = false
    ): ResponseResult<List<ShopItem>> {
        // A cached list is returned only when the caller asks for it. Otherwise the backend is
        // always queried and the cache refreshed.
        cachedDynamicGroupItems?.let { cached ->
            if (fromCache) return ResponseResult.Success(cached)
        }
        return groupsApiService.getDynamicGroupItemsList().mapCatching { response ->
            response.items.orEmpty().mapNotNull { it.convertRawItem() }.also {
                // The cache is replaced only after every item has been converted, so a failure
                // keeps the previous list.
                cachedDynamicGroupItems = it
            }
        }
    }

    /**
     * Returns the group with the specified [id] from the full groups list.
     *
     * Fails with [NoSuchElementException] if no group matches [id].
     */
    suspend fun getGroup(id: String): ResponseResult<Group> =
        getGroups().mapCatching { groups ->
            groups.first { it.id == id }
        }

    /**
     * Returns the full list of groups.
     *
     * Uses the in-memory [cachedGroups] result if the groups were already fetched this session;
     * otherwise fetches from the backend and populates the cache on success.
     */
    suspend fun getGroups(): ResponseResult<List<Group>> {
        // Once set, this cache is returned for every call. Nothing in this class clears it or
        // forces a refetch.
        cachedGroups?.let { return ResponseResult.Success(it) }
        return groupsApiService.getGroups().onSuccess {
            cachedGroups = it
        }
    }
}
