/*
 * Wraps the box and box-item API services together with local preference stores for an unlogged
 * user's rolled items, notification flags and sound setting. Most item calls send the locally
 * stored rolled-item ids. getRolledItems and getDetailedRolledItems then rewrite that stored list
 * from the server's answer through mergeRolledItemsPreferences. assignRolledItems later sends the
 * entries not yet assigned and marks them assigned. getLastRolledItems keeps its own in-memory
 * copy, and the notification and sound properties read and write their stores directly on each
 * access.
 */
package pl.velvirix.lib_repository

import app.checkout.BoxRolledItemDataCache
import com.gojuno.koptional.Some
import java.time.Instant
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.preferences.BoxNotificationsPreferencesDataStore
import pl.velvirix.lib_common.preferences.ItemGroupPreferences
import pl.velvirix.lib_common.preferences.ToggleStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.model.ActiveBoxRolledItem
import pl.velvirix.lib_service.model.ActiveBoxRolledItemDetailed
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_service.model.BoxLastRolledItemsByRarity
import pl.velvirix.lib_service.model.BoxRarity
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_service.model.BoxRouletteItem
import pl.velvirix.lib_service.model.BoxWidgetResponseDTO
import pl.velvirix.lib_service.model.PromotionGain
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_service.service.box.BoxApiService
import pl.velvirix.lib_service.service.box_items.BoxItemsApiService

/**
 * The groups list in the rolled-items store is shared state. Several methods read it once, call
 * the server, and then replace the whole list, so each write overwrites whatever another call
 * stored in between.
 */
class BoxRepository(private val boxApiService: BoxApiService,
                    private val boxItemsApiService: BoxItemsApiService,
                    private val boxRolledItemsForUnloggedUserPreferencesDataStore: ItemGroupPreferences,
                    private val boxNotificationsPreferencesDataStore: BoxNotificationsPreferencesDataStore,
                    private val boxSoundSettingsDataStore: ToggleStore,
                    private val globalParametersRepository: GlobalParametersRepository,
                    private val errorReporter: ErrorHandler) {

    /**
     * Nothing is held in this class; every get and set goes straight to the notification
     * preferences store.
     */
    var lastNotificationDate: Instant?
        get() = boxNotificationsPreferencesDataStore.timestamp
        set(value) {
            boxNotificationsPreferencesDataStore.timestamp = value
        }

    /**
     * Backed by the store's isActive field, not isEnabled; isNotificationsAllowed below uses
     * isEnabled.
     */
    var isNotificationsEnabled: Boolean
        get() = boxNotificationsPreferencesDataStore.isActive
        set(value) {
            boxNotificationsPreferencesDataStore.isActive = value
        }

    /**
     * Backed by the store's isEnabled field, so this and isNotificationsEnabled are two separate
     * stored flags.
     */
    var isNotificationsAllowed: Boolean
        get() = boxNotificationsPreferencesDataStore.isEnabled
        set(value) {
            boxNotificationsPreferencesDataStore.isEnabled = value
        }

    var isSoundEnabled: Boolean
        get() = boxSoundSettingsDataStore.isToggle
        set(value) {
            boxSoundSettingsDataStore.isToggle = value
        }

    /**
     * Recomputed on every access from the stored groups, so it holds both assigned and unassigned
     * ids in stored order.
     */
    private val rolledItemsIds: List<String>
        get() = boxRolledItemsForUnloggedUserPreferencesDataStore.groups.map { div -> div.rolledItemId }

    /**
     * Filled only when getLastRolledItems succeeds. An empty list counts as no cache, so an empty
     * server answer is fetched again every time.
     */
    var cachedLastRolledItems: List<BoxLastRolledItemsByRarity> = listOf()

    /**
     * Rebuilds the stored list from rolledItemsIds alone, so stored ids missing from
     * rolledItemsIds are dropped. An id already in the cache keeps its assignedToAccount flag
     * (false if that is null); an id not in the cache counts as assigned. For example, ids [a, b]
     * with cache [a=false, c=false] give [a=false, b=true].
     */
    private fun mergeRolledItemsPreferences(rolledItemsIds: List<String>, sessionRolledItemDataCache: List<BoxRolledItemDataCache>) {
        val preferencesDataCache = rolledItemsIds.map {
            // The any check picks the branch: an id absent from the old cache becomes true, while
            // a present one takes its stored flag.
            val isAssignedToAccount = if (sessionRolledItemDataCache.any { arrayOfRolledItem -> arrayOfRolledItem.rolledItemId == it }) {
                sessionRolledItemDataCache.firstOrNull { arrayOfRolledItem -> arrayOfRolledItem.rolledItemId == it }?.assignedToAccount.booleanOrFalse()
            } else true
            BoxRolledItemDataCache(rolledItemId = it, assignedToAccount = isAssignedToAccount)
        }
        // Replaces the stored list wholesale, so this must be called with the full set of ids to
        // keep.
        boxRolledItemsForUnloggedUserPreferencesDataStore.groups = preferencesDataCache
    }

    data class BoxBestDiscountItem(
            val id: String,
            val productDisplayName: String,
            val boxPrice: Double,
            val catalogPrice: Double,
            val promotionGain: PromotionGain,
            val boxRarity: BoxRarity,
            val rolledDate: Instant,
            val photoUrl: String?,
            val customerName: String,
            val omnibusPrice: Double?
    )

    data class BoxStatistics(
            val boxBestDiscountItem: BoxBestDiscountItem?,
            val rollingCustomersCount: Int,
            val rolledLegendaryBoxItemsCount: Int,
            val totalDiscountsSum: Double
    )

    data class BoxesSummary(
            val boxes: List<Box>,
            val openedBoxText: String?
    )

    /**
     * Built either from a full detailed server item or, in getRolledItemForProduct, from a partial
     * answer with placeholder values.
     */
    data class DetailedRolledItem(
            val boxId: Int,
            val boxRarity: BoxRarity,
            val boxPrice: Double,
            val boxItemRolledResourceId: String,
            val productId: String,
            val productPhotoUrl: String?,
            val productName: String,
            val rating: Double,
            val ratingCount: Int,
            val catalogPrice: Double,
            val categoryNameSingular: String?,
            val boxPromotionGain: PromotionGain?,
            val regularPromotionGain: PromotionGain?,
            val saleStatus: SaleStatus,
            val endDate: Instant,
            val isAvailableForUnloggedCustomer: Boolean,
            val omnibusPrice: Double?,
    )

    data class RolledItem(
            val boxItemRolledResourceId: String,
            val boxId: Int,
            val boxName: String,
            val productId: String,
            val boxRarity: BoxRarity,
            val endDate: Instant,
            val boxPrice: Double,
            val catalogPrice: Double,
            val promotionGain: PromotionGain,
            val isAvailableForUnloggedCustomer: Boolean,
    )

    /**
     * Prices, rarity and both promotion gains come from promotionInfo. Catalog price is the
     * regular price, and the photo URL is the first destructured component of photo, or null when
     * there is no photo.
     */
    private fun toDetailedRolledItem(activeBoxRolledItemDetailed: ActiveBoxRolledItemDetailed): DetailedRolledItem {
        return DetailedRolledItem(
                boxId = activeBoxRolledItemDetailed.boxId,
                boxRarity = activeBoxRolledItemDetailed.promotionInfo.rarity,
                boxPrice = activeBoxRolledItemDetailed.promotionInfo.boxPriceValue,
                boxItemRolledResourceId = activeBoxRolledItemDetailed.boxItemRolledResourceId,
                productId = activeBoxRolledItemDetailed.item.id,
                productPhotoUrl = activeBoxRolledItemDetailed.item.photo?.component1(),
                productName = activeBoxRolledItemDetailed.item.name,
                rating = activeBoxRolledItemDetailed.productCommentsStatistics.averageRating,
                ratingCount = activeBoxRolledItemDetailed.productCommentsStatistics.totalCount,
                catalogPrice = activeBoxRolledItemDetailed.promotionInfo.regularPriceValue,
                categoryNameSingular = activeBoxRolledItemDetailed.item.categoryNameSingular,
                boxPromotionGain = activeBoxRolledItemDetailed.promotionInfo.promotionGainValue,
                regularPromotionGain = activeBoxRolledItemDetailed.promotionInfo.regularPromotionGainValue,
                saleStatus = activeBoxRolledItemDetailed.saleStatus,
                endDate = activeBoxRolledItemDetailed.expireDate,
                isAvailableForUnloggedCustomer = activeBoxRolledItemDetailed.isAvailableForUnloggedCustomer,
                omnibusPrice = activeBoxRolledItemDetailed.promotionInfo.omnibusPriceValue
        )
    }

    /**
     * Plain field copy; the server's itemId becomes productId.
     */
    private fun toRolledItem(activeBoxRolledItem: ActiveBoxRolledItem): RolledItem {
        return RolledItem(
                boxItemRolledResourceId = activeBoxRolledItem.boxItemRolledResourceId,
                boxId = activeBoxRolledItem.boxId,
                boxName = activeBoxRolledItem.boxName,
                productId = activeBoxRolledItem.itemId,
                boxRarity = activeBoxRolledItem.boxRarity,
                endDate = activeBoxRolledItem.expireDate,
                boxPrice = activeBoxRolledItem.boxPrice,
                catalogPrice = activeBoxRolledItem.catalogPrice,
                promotionGain = activeBoxRolledItem.promotionGain,
                isAvailableForUnloggedCustomer = activeBoxRolledItem.isAvailableForUnloggedCustomer
        )
    }

    /**
     * Only entries with assignedToAccount false are sent. With an empty list no request is made
     * and a successful Unit result is returned at once.
     */
    suspend fun assignRolledItems(): ResponseResult<Unit> {
        val rolledItemsIdsNotAssigned = boxRolledItemsForUnloggedUserPreferencesDataStore.groups.filter { !it.assignedToAccount }.map { it.rolledItemId }
        return if (rolledItemsIdsNotAssigned.isNotEmpty()) {
            boxItemsApiService.assignRolledItem(rolledItemsIdsNotAssigned).onSuccess {
                // The groups are read again here rather than reusing the earlier snapshot. Entries
                // stored during the request survive, while the sent ids are appended at the end
                // marked true. For example, stored [a=false, b=true] gives [b=true, a=true].
                val notAssigned = boxRolledItemsForUnloggedUserPreferencesDataStore.groups.filter { !rolledItemsIdsNotAssigned.contains(it.rolledItemId) }
                val assigned = rolledItemsIdsNotAssigned.map { BoxRolledItemDataCache(rolledItemId = it, assignedToAccount = true) }
                boxRolledItemsForUnloggedUserPreferencesDataStore.groups = notAssigned + assigned
            }.recover {
                // A failed assign is reported and then turned into a successful Unit result.
                // Callers therefore never see that failure, and the ids stay unassigned for the
                // next call.
                errorReporter.handleError(it)
                successUnit()
            }
        } else {
            successUnit()
        }
    }

    /**
     * Every entry with this id, duplicates included, is removed and one new entry is appended. The
     * flag goes into the entry's second constructor field, which this class reads as
     * assignedToAccount, so passing false makes assignRolledItems send this id later.
     */
    fun setItemAvailableForUnloggedCustomer(availableForUnloggedCustomer: Boolean, boxItemRolledResourceId: String) {
        val notMatchingItems = boxRolledItemsForUnloggedUserPreferencesDataStore.groups.filter { it.rolledItemId != boxItemRolledResourceId }
        boxRolledItemsForUnloggedUserPreferencesDataStore.groups = notMatchingItems + listOf(BoxRolledItemDataCache(boxItemRolledResourceId, availableForUnloggedCustomer))
    }

    suspend fun getBoxRouletteItems(boxId: Int): ResponseResult<List<BoxRouletteItem>> {
        return boxApiService.getBoxItems(boxId)
    }

    suspend fun getBoxStatistics(): ResponseResult<BoxStatistics?> {
        // A null response body becomes a null BoxStatistics instead of a failure.
        return boxApiService.getBoxStatistics().mapCatching { response ->
            response?.toBoxStatistics()
        }
    }

    suspend fun getBoxWidget(count: Int): ResponseResult<BoxWidgetResponseDTO> {
        return boxApiService.getBoxWidgetPromotions(count)
    }

    suspend fun getBoxes(): ResponseResult<BoxesSummary> {
        // Sends every stored rolled id. A null response yields an empty box list and null
        // openedBoxText.
        return boxApiService.getBoxes(rolledItemsIds).mapCatching { response ->
            BoxesSummary(
                    boxes = response?.boxes.orEmpty(),
                    openedBoxText = response?.openedBoxText
            )
        }
    }

    suspend fun getDetailedRolledItems(): ResponseResult<List<DetailedRolledItem>> {
        // This snapshot is used both for the request ids and for the merge, so flags set after
        // this read are not seen by the merge.
        val unloggedRolledItemsDataCache = boxRolledItemsForUnloggedUserPreferencesDataStore.groups
        val rolledItemsIds = unloggedRolledItemsDataCache.map { it.rolledItemId }
        // The stored list is narrowed to the returned items flagged available for unlogged
        // customers. The returned list still contains all active items, whatever that flag says.
        return boxItemsApiService.getRolledDetails(rolledItemsIds).onSuccess { customerRolledItemsDetailed ->
            mergeRolledItemsPreferences(customerRolledItemsDetailed.activeRolledItems.filter { it.isAvailableForUnloggedCustomer }.map { it.boxItemRolledResourceId }, unloggedRolledItemsDataCache)
        }.mapCatching { customerRolledItemsDetailed ->
            customerRolledItemsDetailed.activeRolledItems.map { toDetailedRolledItem(it) }
        }
    }

    // Last Rolled Items

    suspend fun getLastRolledItems(allowCache: Boolean = false): ResponseResult<List<BoxLastRolledItemsByRarity>> {
        // allowCache defaults to false, so a plain call always hits the server. A failed call
        // leaves the old cache in place.
        if (allowCache && cachedLastRolledItems.isNotEmpty()) return cachedLastRolledItems.toSuccess()
        return boxItemsApiService.getLastRolledItems().onSuccess {
            cachedLastRolledItems = it
        }
    }

    // Items in Box

    suspend fun getRolledItemForProduct(productId: String): ResponseResult<DetailedRolledItem?> {
        // The answer has no product details, so name, rating, photo and category get placeholders
        // and sale status is fixed to Buyable. A missing promotionInfo gives Standard rarity and
        // 0.0 for both prices, while the gains and omnibus price stay null.
        return boxItemsApiService.getRolledForProduct(rolledItemsIds, productId).mapCatching { response ->
            response?.let {
                DetailedRolledItem(
                        boxId = it.boxId,
                        boxRarity = it.promotionInfo?.rarity.orDefault(BoxRarity(BoxRarityType.Standard, "Standard")),
                        boxPrice = it.promotionInfo?.boxPriceValue.doubleOrZero(),
                        boxItemRolledResourceId = it.boxItemRolledResourceId,
                        productId = it.itemId,
                        productPhotoUrl = null,
                        productName = "",
                        rating = 0.0,
                        ratingCount = 0,
                        catalogPrice = it.promotionInfo?.regularPriceValue.doubleOrZero(),
                        categoryNameSingular = null,
                        boxPromotionGain = it.promotionInfo?.promotionGainValue,
                        regularPromotionGain = it.promotionInfo?.regularPromotionGainValue,
                        saleStatus = SaleStatus.Buyable,
                        endDate = it.expireDate,
                        isAvailableForUnloggedCustomer = it.isAvailableForUnloggedCustomer,
                        omnibusPrice = it.promotionInfo?.omnibusPriceValue,
                )
            }
        }
    }

    // Rolled Items

    suspend fun getRolledItems(): ResponseResult<List<RolledItem>> {
        val unloggedRolledItemsDataCache = boxRolledItemsForUnloggedUserPreferencesDataStore.groups
        val rolledItemsIds = unloggedRolledItemsDataCache.map { it.rolledItemId }
        // A null list is treated as empty, so every stored id drops out in the merge and both the
        // stored list and the result become empty.
        return boxItemsApiService.getRolled(rolledItemsIds).onSuccess { list ->
            val availableRolledItems = list?.filter { it.isAvailableForUnloggedCustomer }?.map { it.boxItemRolledResourceId }.orEmpty()
            mergeRolledItemsPreferences(availableRolledItems, unloggedRolledItemsDataCache)
        }.mapCatching { list ->
            list.orEmpty().map { toRolledItem(it) }
        }
    }

    suspend fun isBoxActivated(): ResponseResult<Boolean> {
        // The stored parameter value is parsed as a Boolean. A load failure is reported and
        // replaced with false, so this result only fails if building the fallback throws.
        return globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.IsBoxActivated)
                .recover {
                    errorReporter.handleError(it)
                    // Falls back to a disabled box when the parameter can't be loaded
                    try {
                        ResponseResult.Success(Some("false"))
                    } catch (ex: Exception) {
                        // Cancellation is rethrown so a cancelled coroutine stops instead of
                        // turning into a Failure result.
                        if (ex is CancellationException) throw ex
                        ResponseResult.Failure(ex)
                    }
                }.mapCatching { response ->
                    response.toNullable()?.toBoolean() == true
                }
    }
}
