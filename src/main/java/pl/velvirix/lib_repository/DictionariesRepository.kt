package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BuyBoxItemFileDto
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.PaymentGroupResponse
import pl.velvirix.lib_service.model.PaymentGroupType
import pl.velvirix.lib_service.model.PaymentMethodDefinitionDto
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupResponse
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentMethodResponse
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service.model.ShipperResponse
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApiService

/**
 * Repository holding global reference data (shipping methods, payment methods, shippers, bank
 * channels, etc.) fetched from the backend.
 *
 * All data is stored in memory.
 */
class DictionariesRepository(
    /** Service for fetching global parameter dictionaries from the backend. */
    private val globalParametersApiService: GlobalParametersApiService,
) {
    /** Shipment methods indexed by their [ShipmentMethodType] identifier. */
    var shipmentMethods: Map<ShipmentMethodType, ShipmentMethodResponse> = emptyMap()
        /**
         * Every collection starts empty and is replaced only inside a successful fetch, so a
         * failed fetch leaves the previous values in place.
         */
        private set

    /** Shipment groups indexed by their [ShipmentGroupType] identifier. */
    var shipmentGroups: Map<ShipmentGroupType, ShipmentGroupResponse> = emptyMap()
        private set

    /** Payment methods indexed by their [PaymentMethodType] identifier. */
    var paymentMethods: Map<PaymentMethodType, PaymentMethodDefinitionDto> = emptyMap()
        private set

    /** Payment groups indexed by their [PaymentGroupType] identifier. */
    var paymentGroups: Map<PaymentGroupType, PaymentGroupResponse> = emptyMap()
        private set

    /** Transport providers (shippers) indexed by [ShipperCode]. */
    var shippers: Map<ShipperCode, ShipperResponse> = emptyMap()
        private set

    /** Bank channels. */
    var bankChannels: List<BankChannel> = emptyList()
        private set

    /**
     * BuyBox items keyed by their [BuyBoxItemType] discriminator.
     * Unknown item types from the backend are silently filtered out.
     */
    var buyBoxItems: Map<BuyBoxItemType, BuyBoxItemFileDto> = emptyMap()
        private set

    /**
     * Downloads the latest dictionaries from the backend and populates all exposed maps and lists.
     */
    suspend fun fetchDictionaries(): ResponseResult<Unit> =
        globalParametersApiService.getDictionaries().onSuccess { dto ->
            shipmentMethods = dto.shipmentMethods.associateBy { it.id }
            // associateBy keeps the last entry when two share a key, so earlier duplicates are
            // silently dropped in every map here.
            shipmentGroups = dto.shipmentGroups.associateBy { it.id }
            paymentMethods = dto.paymentMethods.associateBy { it.id }
            paymentGroups = dto.paymentGroups.associateBy { it.id }
            shippers = dto.shippers.associateBy { it.id }
            // Bank channels are kept as the backend list, in its order and with any duplicates.
            bankChannels = dto.bankChannels
            // A null id is passed to fromId as an empty string. Keys are built before filtering,
            // so several Unknown items collapse into one key and are then removed together.
            buyBoxItems = dto.buyboxItems.associateBy { BuyBoxItemType.fromId(it.id?:"") }.filter { it.key != BuyBoxItemType.Unknown }
        }.toUnit()
}
