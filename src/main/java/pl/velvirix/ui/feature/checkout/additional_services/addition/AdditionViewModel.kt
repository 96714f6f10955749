/*
 * Loads one addition by id from the basket manager and turns it into the list of items and the
 * state of a screen where the user picks one option. Every derived flow is mapped from the single
 * addition StateFlow. mapOptions also writes additionPrice and parentOptionId each time the
 * options flow maps a value, so those two fields follow whichever addition was mapped last. User
 * events change selectedOptionId or expandedIds, emit navigation commands, or build a
 * SelectedAddition result. That result stays in uiState until clearCommand resets it. Load
 * failures are sent to the error handler and shown as a snackbar with a retry action.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.toggleSetItem
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.AdditionFeature
import pl.velvirix.lib_service.model.OneOfEntry
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionFeatureItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionHeaderItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionOptionItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionComposables
import pl.velvirix.lib_service.model.AdditionProductDetails
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo
import app.display.PriceFormatter

class AdditionViewModel(
    private val basketManager: BasketManager,
    private val boxRepository: BoxRepository,
    private val additionId: String,
    private val initialSelectedOptionId: String?,
    productInfo: ProductInfo,
    private val collapsedFeaturesCount: Int,
    private val errorReporter: ErrorHandler,
    private val fileExtensionChecker: FileTypeChecker,
    private val regulationsPdfTitle: String,
    private val priceFormatter: PriceFormatter,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Holds at most one message at a time, which is exposed through uiState. A new failure
     * replaces the previous message, and clearUIMessage resets it to null.
     */
    private val errors = MutableStateFlow<UIMessage?>(null)

    /**
     * Set only by onFooterClick and reset to null by clearCommand, so uiState carries the result
     * until the screen consumes it.
     */
    private val selectedAdditionResult = MutableStateFlow<AdditionResult?>(null)

    private val selectedOptionId = MutableStateFlow<String?>(initialSelectedOptionId)

    /**
     * True only while the current id differs from the initial one; with initial "a", picking "b"
     * gives true and picking "a" again gives false.
     */
    private val isSelectionChanged: Flow<Boolean> = selectedOptionId.map { it != initialSelectedOptionId }

    /**
     * Product ids of options whose full feature list is shown; onShowMoreFeaturesClick adds an id
     * on the first click and removes it on the next.
     */
    private val expandedIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Built once at construction, so it never reflects later changes; the old price is converted
     * to Double and formatted only when it is present.
     */
    private val basicProductInfo: BasicProductInfoItem = BasicProductInfoItem(
        productInfo.photoUrl, productInfo.name,
        productPrice = priceFormatter.formatPrice(productInfo.price),
        productOldPrice = productInfo.oldPrice?.let {
            priceFormatter.formatPrice(it.toDouble())
        }
    )

    /**
     * Stays null until loadAddition succeeds; while null, isLoading is true and features, options,
     * name, header and PDF link are empty or null.
     */
    private val addition = MutableStateFlow<Addition?>(null)

    private val features: Flow<List<AdditionFeature>> = addition.map { value ->
        value?.let { mapFeatures(it) }.orEmpty()
    }

    private val options: Flow<List<OneOfEntry>> = addition.map { value ->
        value?.let { mapOptions(it) }.orEmpty()
    }

    private val additionName: Flow<String?> = addition.map { value ->
        value?.let { buildAdditionName(it) }
    }

    private val additionDetails: Flow<AdditionProductDetails?> = AdditionDetailsFlow(addition)

    /**
     * Set only inside mapOptions: it takes the first-level option's price when options are nested
     * and null otherwise, and buildOptionItem adds it to every option price.
     */
    private val additionPrice = MutableStateFlow<Double?>(null)

    /**
     * onStart makes true the first emission even before the addition StateFlow's current value has
     * been mapped.
     */
    override val isLoading: Flow<Boolean> = addition.map { it == null }.onStart { emit(true) }

    private val header: Flow<AdditionHeaderItem?> = addition.map { value ->
        value?.let { buildHeader(it) }
    }

    /**
     * Each option becomes a key mapped to its feature rows, so equal OneOfEntry values collapse
     * into one key. If mapping throws, for example on an option without featureValues, catch
     * reports the error, shows a snackbar with no retry action, and emits an empty map. Once catch
     * has run, this flow completes and does not pick up later additions.
     */
    private val optionToFeatureItemsMap: Flow<Map<OneOfEntry, List<AdditionFeatureItem>>> =
        Flows.combineLatest(features, options)
            .map { (features, options) -> options.associateWith { mapFeatureItems(features, it) } }
            .catch { throwable ->
                errorReporter.handleError(throwable)
                errors.update { throwable.snackbarFromThrowable() }
                emit(emptyMap())
            }

    private val pdfLink: Flow<AdditionComposables?> = addition.map { value ->
        value?.let { buildPdfLink(it) }
    }

    /**
     * Stays empty when the box feature is off or its load fails; otherwise it holds the rolled
     * items used for option prices and promotion variants.
     */
    private val boxRolledItems = MutableStateFlow<List<BoxRepository.DetailedRolledItem>>(emptyList())

    /**
     * The list order is product info, then the header if present, then one option item per map
     * entry, then the PDF link item if present.
     */
    val items: Flow<List<Any>> = Flows.combineLatest(
        optionToFeatureItemsMap,
        expandedIds,
        header,
        pdfLink,
        selectedOptionId,
        additionPrice,
        boxRolledItems,
    ) { featureItemsMap, expandedOptionIds, headerItem, pdfLinkItem, selectedId, parentPrice, rolledItems ->
        listOfNotNull(basicProductInfo, headerItem) +
            featureItemsMap.map { (option, featureItems) ->
                buildOptionItem(option, featureItems, expandedOptionIds, selectedId, parentPrice, rolledItems)
            } +
            listOfNotNull(pdfLinkItem)
    }

    /**
     * Holds the first-level option's productId when options are nested and null otherwise;
     * onFooterClick sends it as additionProductId.
     */
    private val parentOptionId = MutableStateFlow<String?>(null)

    /**
     * Starts from AdditionUiState.empty() until the combined flows produce a value.
     */
    val uiState: StateFlow<AdditionUiState> =
        Flows.combineLatest(
            additionName.map { it.orEmpty() },
            items,
            FooterStateFlow(selectedOptionId, this),
            isLoading,
            errors,
            selectedAdditionResult,
            UiStateCombiner(),
        ).stateInScope(AdditionUiState.empty())

    /**
     * Both loads run on Dispatchers.IO and are counted in loadingCounter. Neither waits for the
     * other, so box promotions may arrive before or after the addition.
     */
    init {
        loadAddition()
        getBoxPromotions()
    }

    fun getInitialSelectedOptionId(): String? = initialSelectedOptionId

    fun clearUIMessage() {
        errors.update { null }
    }

    fun clearCommand() {
        selectedAdditionResult.update { null }
    }

    fun onAdditionOptionClick(item: AdditionOptionItem) {
        // The option item's tag is the option's productId, as buildOptionItem sets it, and the
        // cast assumes it is a String.
        selectedOptionId.update { item.tag as String }
    }

    fun onAdditionFeatureClick(item: AdditionFeatureItem) {
        viewModelScope.launch {
            // The first emission of features is read, which is empty while the addition has not
            // loaded.
            val featuresResult = features.firstAsResult()
            val tooltipResult = when (featuresResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(featuresResult.exception)
                is ResponseResult.Success -> {
                    // No matching featureId throws NoSuchElementException and a null tooltip
                    // throws on !!; both become a Failure that is only reported, so no tooltip
                    // opens.
                    val mapped = try {
                        ResponseResult.Success(
                            featuresResult.value.first { it.featureId == item.tag }.tooltip!!
                        )
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                    // A cancellation caught above is rethrown so the launched coroutine still
                    // cancels instead of reporting it as an error.
                    if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                        throw mapped.exception
                    }
                    mapped
                }
            }

            when (tooltipResult) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(tooltipResult.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
                is ResponseResult.Success -> try {
                    emitCommand(AdditionFragmentDirections.actionFeatureTooltip(tooltipResult.value).toNavArgs())
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

    fun onFooterClick() {
        viewModelScope.launch {
            // Each of the five flows' first values is wrapped in a result. If any read fails,
            // zip5With yields that failure, which is only reported.
            val result = ResponseResults.zip5With(
                additionName.firstAsResult(),
                additionDetails.firstAsResult(),
                parentOptionId.firstAsResult(),
                selectedOptionId.firstAsResult(),
                additionPrice.firstAsResult(),
            ) { name, details, productId, optionId, price ->
                AdditionResult.SelectedAddition(
                    additionProductId = productId,
                    additionName = name.orEmpty(),
                    additionPrice = price.doubleOrZero(),
                    selectedOptionId = optionId.orEmpty(),
                    update = initialSelectedOptionId != null,
                    additionCategoryName = details?.categorySingularName,
                    additionProducerName = details?.producerName,
                )
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
                is ResponseResult.Success -> try {
                    selectedAdditionResult.update { result.value }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

    fun onBackClick() {
        navigateBack()
    }

    fun onResume() {
        // Reports the addition modal as the current screen each time the screen resumes.
        currentScreenManager.showServiceAdditionModal(additionId)
    }

    fun onToolbarNavigationIconClick() {
        navigateBack()
    }

    /**
     * Does nothing when there is no regulations URL. A PDF opens in the
     * in-app web page with regulationsPdfTitle, and anything else opens as a plain URL.
     */
    fun onAdditionRegulationsClick() {
        addition.value?.regulationsUrl?.let {
            emitCommand(
                when (fileExtensionChecker.isPdfFile(it)) {
                    true -> NavigationRoutes.webPage(it, regulationsPdfTitle).toNavArgs()
                    else -> NavigationCommand.OpenUrl(it)
                }
            )
        }
    }

    fun onShowMoreFeaturesClick(item: AdditionOptionItem) {
        // Clicking the same option twice returns the set to its earlier contents.
        expandedIds.update { it.toggleSetItem(item.tag as String) }
    }

    sealed class AdditionResult {
        data class SelectedAddition(
            val additionProductId: String?,
            val additionName: String,
            val additionPrice: Double,
            val selectedOptionId: String,
            val update: Boolean,
            val additionCategoryName: String?,
            val additionProducerName: String?,
        ) : AdditionResult()
    }

    private fun getBoxPromotions() {
        viewModelScope.launchWithLoading(loadingCounter, Dispatchers.IO) {
            // When the box is not activated, getDetailedRolledItems is never called and an empty
            // list counts as success.
            val boxRoulette = when (val boxEnabled = boxRepository.isBoxActivated()) {
                is ResponseResult.Failure -> ResponseResult.Failure(boxEnabled.exception)
                is ResponseResult.Success -> try {
                    if (!boxEnabled.value) {
                        emptyList<BoxRepository.DetailedRolledItem>().toSuccess()
                    } else {
                        boxRepository.getDetailedRolledItems()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            when (boxRoulette) {
                is ResponseResult.Failure -> try {
                    val error = boxRoulette.exception
                    errorReporter.handleError(error)
                    errors.update { error.snackbarFromThrowable(action = { getBoxPromotions() }) }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errors.update { e.snackbarFromThrowable(action = { getBoxPromotions() }) }
                }
                is ResponseResult.Success -> try {
                    boxRolledItems.update { boxRoulette.value }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errors.update { e.snackbarFromThrowable(action = { getBoxPromotions() }) }
                }
            }.exhaustive
        }
    }

    private fun loadAddition() {
        viewModelScope.launchWithLoading(loadingCounter, Dispatchers.IO) {
            // Each failure path sets a snackbar whose action reruns loadAddition. On success,
            // setting addition starts every derived flow and ends the loading state.
            when (val result = basketManager.getAddition(additionId)) {
                is ResponseResult.Failure -> try {
                    val error = result.exception
                    errorReporter.handleError(error)
                    errors.update { error.snackbarFromThrowable(action = { loadAddition() }) }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errors.update { e.snackbarFromThrowable(action = { loadAddition() }) }
                }
                is ResponseResult.Success -> try {
                    addition.update { result.value }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errors.update { e.snackbarFromThrowable(action = { loadAddition() }) }
                }
            }.exhaustive
        }
    }

    private fun mapFeatures(addition: Addition): List<AdditionFeature> {
        // Features come from the first nested extension of the first option of the first
        // extension. When that path yields null, they come from the first extension's own
        // features, and otherwise the list is empty.
        return addition.extendsWidth?.firstOrNull()?.oneOf?.firstOrNull()
            ?.extendsWith?.firstOrNull()?.features
            ?: addition.extendsWidth?.firstOrNull()?.features
            ?: listOf()
    }

    // Nested options replace the first-level ones; the first-level option then supplies the parent id and price.
    private fun mapOptions(addition: Addition): List<OneOfEntry> {
        val extendsWith = addition.extendsWidth?.firstOrNull()
        val nestedOptions = extendsWith?.oneOf?.firstOrNull()
            ?.extendsWith?.firstOrNull()?.oneOf
        val options = if (nestedOptions != null) {
            // A non-null nestedOptions means extendsWith.oneOf has a first element, so first()
            // there cannot throw.
            val parentOption = extendsWith?.oneOf!!.first()
            // These writes run each time the options flow maps an addition, so a later addition
            // without nesting resets both fields to null.
            additionPrice.update { parentOption.price }
            parentOptionId.update { parentOption.productId!! }
            nestedOptions
        } else {
            additionPrice.update { null }
            parentOptionId.update { null }
            extendsWith?.oneOf
        }
        return options.orEmpty()
    }

    private fun mapFeatureItems(
        features: List<AdditionFeature>,
        option: OneOfEntry
    ): List<AdditionFeatureItem> {
        // The result follows the order of features. A feature is dropped when the option has no
        // value with the same featureId, when its valueType is unknown, or when a Bool value is
        // neither "True" nor "False".
        return features.mapNotNull { feature ->
            val featureValue = option.featureValues!!.firstOrNull { feature.featureId == it.featureId } ?: return@mapNotNull null
            val hasTooltip = feature.tooltip.isNullOrEmpty().not()

            val value = when (ValueTypeKind.parse(feature.valueType!!)) {
                ValueTypeKind.StringType -> AdditionFeatureItem.FeatureValue.Text(
                    featureValue.value!!
                )
                ValueTypeKind.BooleanType -> {
                    AdditionFeatureItem.FeatureValue.Icon(
                        when (BooleanFlag.parse(featureValue.value!!)) {
                            BooleanFlag.True -> AdditionFeatureItem.FeatureValue.Icon.IconType.Check
                            BooleanFlag.False -> AdditionFeatureItem.FeatureValue.Icon.IconType.Cross
                            BooleanFlag.Unknown -> return@mapNotNull null
                        }
                    )
                }
                ValueTypeKind.UnknownType -> return@mapNotNull null
            }

            // The fifth argument is false only for the Cross icon. A "Bool" feature with "False"
            // gives Cross and false, while any "String" feature gives Text and true.
            AdditionFeatureItem(
                feature.name.orEmpty(),
                hasTooltip,
                hasTooltip,
                value,
                value != AdditionFeatureItem.FeatureValue.Icon(AdditionFeatureItem.FeatureValue.Icon.IconType.Cross),
                feature.featureId
            )
        }
    }

    private fun buildHeader(addition: Addition): AdditionHeaderItem? {
        // The header is null when the title is missing, and an empty subtitle is passed as null.
        return AdditionHeaderItem(
            title = addition.title ?: return null,
            subtitle = addition.subtitle?.takeIf { sub -> sub.isNotEmpty() },
        )
    }

    private fun buildOptionItem(
        option: OneOfEntry,
        featureItems: List<AdditionFeatureItem>,
        optionIdsForExpandedFeatures: Set<String>,
        selectedOptionId: String?,
        parentOptionPrice: Double?,
        boxRolledItems: List<BoxRepository.DetailedRolledItem>
    ): AdditionOptionItem {
        // The cheapest buyable rolled item wins, matched by comparing its categoryNameSingular
        // with the option's productId. With no match, both rarity and the price override are null.
        val rolledItem = boxRolledItems
            .filter { it.saleStatus == SaleStatus.Buyable }
            .filter { it.categoryNameSingular == option.productId }
            .minByOrNull { it.catalogPrice }

        val rarity = rolledItem?.boxRarity
            ?.boxRarityType
            ?.toPromotionVariant()

        // Example: with parent price 100, option price 20 and a matching rolled item at 15, the
        // displayed price is the formatted 115. Without a parent price, the displayed price is 15.
        val featurePrice = rolledItem?.catalogPrice ?: option.price

        return AdditionOptionItem(
            isActive = selectedOptionId == option.productId,
            name = option.name.orEmpty(),
            photoUrl = option.mainPhoto?.url.orEmpty(),
            price = priceFormatter.formatPrice(parentOptionPrice.doubleOrZero() + featurePrice),
            features = when {
                // With collapsedFeaturesCount 3 and five features, three rows show while collapsed
                // and all five once expanded. Up to three features always show fully.
                optionIdsForExpandedFeatures.contains(option.productId) -> featureItems
                else -> featureItems.take(collapsedFeaturesCount)
            },
            showMoreState = when {
                // Expanded options with more than collapsedFeaturesCount features get ShowLess and
                // collapsed ones get ShowMore. When there are no more features than the count, the
                // state is None even if the option is expanded.
                featureItems.size > collapsedFeaturesCount && optionIdsForExpandedFeatures.contains(option.productId) -> {
                    AdditionOptionItem.ShowMoreState.ShowLess
                }
                featureItems.size > collapsedFeaturesCount -> {
                    AdditionOptionItem.ShowMoreState.ShowMore
                }
                else -> {
                    AdditionOptionItem.ShowMoreState.None
                }
            },
            boxPromotionVariant = rarity,
            tag = option.productId!!
        )
    }

    private fun buildPdfLink(addition: Addition): AdditionComposables? {
        // Returns the AdditionComposables object itself as the list item, only when a regulations
        // URL is present and non-empty.
        return if (addition.regulationsUrl.isNullOrEmpty()) null else AdditionComposables
    }

    private fun buildAdditionName(addition: Addition): String {
        // Uses the first option of the first extension as the name, falls back to the description,
        // and gives an empty string when both are missing.
        return addition.extendsWidth
            ?.firstOrNull()
            ?.oneOf
            ?.firstOrNull()
            ?.name
            ?: addition.description.orEmpty()
    }

    private enum class ValueTypeKind {
        StringType, BooleanType, UnknownType;
        companion object {
            /**
             * Matching is exact and case-sensitive, so "string" or "bool" parse as UnknownType and
             * mapFeatureItems drops that feature.
             */
            fun parse(valueType: String): ValueTypeKind {
                return when (valueType) {
                    "String" -> StringType
                    "Bool" -> BooleanType
                    else -> UnknownType
                }
            }
        }
    }

    private enum class BooleanFlag {
        True, False, Unknown;
        companion object {
            /**
             * Only the exact strings "True" and "False" are recognised; any other value, such as
             * "true", drops the feature row.
             */
            fun parse(value: String): BooleanFlag {
                return when (value) {
                    "True" -> True
                    "False" -> False
                    else -> Unknown
                }
            }
        }
    }
}
