/*
 * Backs a screen that lists saved default entries of one kind: recipient data, departments, InPost
 * pack stations, delivery points, Neonet pickup points or invoice profiles. The screen is opened
 * either from checkout or from another requesting screen. Entries from the interactor's
 * recipientsFlow are combined with the current selection and the removing flag into
 * DefaultDataItem rows. Those rows are then combined with loading, the pending dialog command and
 * the snackbar message into uiState. User events either emit navigation commands chosen by
 * defaultDataType, set dialogState for the view to act on, or launch coroutines that call the
 * interactor and CheckoutManager and report the outcome through snackbarState. The view must call
 * clearCommand and clearUIMessage after consuming a command or message, because each state holds
 * only one value.
 */
package pl.velvirix.ui.feature.default_data

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.defaultdata.RecipientAddressLines
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.unitIfFailure
import pl.velvirix.lib_composables.default_data.DefaultDataItem
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.default_data.DefaultDataHandler
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.ui.PhoneNumberTransformation
import pl.velvirix.ui.TaxNumberVisualTransformation
import pl.velvirix.ui.common.composable.EmptyDefaultSettingsItem
import pl.velvirix.ui.feature.default_data.composables.DefaultDataAddNewDataButtonItem
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.default_data.interactor.DefaultDataInteractor
import recipient.DataEntry

/**
 * Two constructor values shape all behaviour. requestingFragment switches between checkout mode,
 * where rows are selectable and selection results are sent back, and plain management mode.
 * defaultDataType, read from the interactor, picks routes, labels and messages.
 * defaultDataCompletenessVerifier answers whether an entry has every field checkout needs.
 * defaultDataDescriptionLinesBuilder turns payload fields into the text lines shown under each
 * entry's name.
 */
class DefaultDataViewModel(
    private val defaultDataInteractor: DefaultDataInteractor,
    private val requestingFragment: DefaultDataRequestingFragment,
    private val errorReporter: ErrorHandler,
    private val checkoutManager: CheckoutManager,
    private val defaultDataCompletenessVerifier: DefaultDataHandler,
    private val defaultDataDescriptionLinesBuilder: RecipientAddressLines
) : NavigationViewModel() {
    /**
     * Read once at construction and fixed for the ViewModel's lifetime. Note that
     * onDefaultDataAddedOrEdited receives its own defaultDataType parameter, which shadows this
     * field inside that method.
     */
    private val defaultDataType = defaultDataInteractor.defaultDataType
    /**
     * The selection starts from the id that checkout passed in, so that entry is shown as selected
     * on open. In any other mode it starts as null and no row is marked selected until the user
     * taps one.
     */
    private val selectedDataId = MutableStateFlow(if (requestingFragment is DefaultDataRequestingFragment.Checkout) requestingFragment.selectedDataId else null)
    /**
     * Set to true by onRemoveDataConfirmed before its coroutine starts and reset at the end of it.
     * While it is true, rows are not clickable, buttons are disabled and onBack and
     * onDialogCancelled do nothing.
     */
    private val removing = MutableStateFlow(false)
    /**
     * Each entry becomes one row, marked selected when its tagValue equals the current selection.
     * For example, with selection "b" and entries tagged "a" and "b", only the second row is
     * selected. The removing value is passed through so every row can disable its buttons.
     */
    private val entryContentItems: Flow<List<DefaultDataItem>> = Flows.combineLatest(
        selectedDataId,
        defaultDataInteractor.recipientsFlow,
        removing
    ) { selectedDataId, defaultDataItems, removing ->
        defaultDataItems.map { createDataItem(it, it.tagValue == selectedDataId, removing) }
    }
    /**
     * Holds at most one pending command, either a remove confirmation or a selection result. A new
     * event overwrites an unconsumed one, and clearCommand resets it to null.
     */
    private val dialogState = MutableStateFlow<DialogEvent?>(null)
    /**
     * Holds at most one message. A new message replaces one the view has not shown yet, and
     * clearUIMessage resets it to null.
     */
    private val snackbarState = MutableStateFlow<UIMessage?>(null)
    /**
     * Single state the view renders, built from the rows, loading, removing, the pending command
     * and the pending message. Its initial value before the sources produce anything is
     * DefaultDataUIState.empty.
     */
    val uiState: StateFlow<DefaultDataUIState> = Flows.combineLatest(
        entryContentItems,
        isLoading,
        removing,
        dialogState,
        snackbarState
    ) { items, isLoading, removing, dialogEvent, snackbarMessage ->
        val areDataPresent = items.isNotEmpty()

        // The footer only makes sense in checkout, where it returns the selection. It is hidden
        // when the list is empty because there is nothing to choose.
        val showFooterButton = areDataPresent && requestingFragment is DefaultDataRequestingFragment.Checkout
        // The list is typed Any because it mixes item kinds. With entries, it holds an add button
        // followed by the rows; without entries, it holds a single empty-state placeholder.
        val itemsToDisplay = when {
            areDataPresent -> {
                buildList<Any> {
                    // The add button's label follows defaultDataType. It receives removing so it
                    // can be disabled during a removal, like the rows.
                    add(
                        DefaultDataAddNewDataButtonItem(
                            resource(
                                when (defaultDataType) {
                                    is DefaultDataType.RecipientsData -> R.string.add_default_recipients_data_address
                                    DefaultDataType.Department -> R.string.add_default_department
                                    DefaultDataType.InPostPackStation -> R.string.add_default_inpost_packstation
                                    DefaultDataType.DeliveryPoint -> R.string.add_default_delivery_point
                                    is DefaultDataType.Invoice -> R.string.add_default_invoice
                                    DefaultDataType.NeonetPickupPoint -> R.string.add_default_neonet_pickup_point
                                }
                            ),
                            removing
                        )
                    )
                    addAll(items)
                }
            }
            else -> {
                // The Triple holds, in order, the placeholder's title, subtitle and button label.
                // They are applied below via first, second and third.
                val emptyItem = when (defaultDataType) {
                    is DefaultDataType.RecipientsData -> Triple(
                        R.string.no_default_recipients_data_title,
                        R.string.no_default_recipients_data_subtitle,
                        R.string.add_default_recipients_data_address,
                    )
                    DefaultDataType.Department -> Triple(
                        R.string.no_default_departments_title,
                        R.string.no_default_departments_subtitle,
                        R.string.add_default_department,
                    )
                    DefaultDataType.InPostPackStation -> Triple(
                        R.string.no_default_inpost_packstations_title,
                        R.string.no_default_inpost_packstations_subtitle,
                        R.string.add_default_inpost_packstation,
                    )
                    DefaultDataType.DeliveryPoint -> Triple(
                        R.string.no_default_delivery_points_title,
                        R.string.no_default_delivery_points_subtitle,
                        R.string.add_default_delivery_point,
                    )
                    DefaultDataType.NeonetPickupPoint -> Triple(
                        R.string.no_default_neonet_pickup_points_title,
                        R.string.no_default_neonet_pickup_points_subtitle,
                        R.string.add_default_neonet_pickup_point,
                    )
                    is DefaultDataType.Invoice -> Triple(
                        R.string.no_default_invoice_profiles_title,
                        R.string.no_default_invoice_profiles_subtitle,
                        R.string.add_default_invoice
                    )
                }.run {
                    // The placeholder also receives removing, so its button is disabled the same
                    // way as the rows during a removal.
                    EmptyDefaultSettingsItem(
                        resource(first),
                        resource(second),
                        resource(third),
                        removing
                    )
                }
                listOf(emptyItem)
            }
        }

        // command carries the dialogState value and uiMessage carries the snackbarState value.
        // Both stay set until the view clears them.
        DefaultDataUIState(
            items = itemsToDisplay,
            showFooterButton = showFooterButton,
            loading = isLoading,
            command = dialogEvent,
            uiMessage = snackbarMessage
        )
    }.stateInScope(DefaultDataUIState.empty)

    /**
     * Ignores back while a removal is running, so the screen cannot close before the result is
     * handled. Otherwise it navigates back.
     */
    private fun dismissIfNotRemoving() {
        when {
            removing.value -> {}
            else -> navigateBack()
        }
    }

    /**
     * Opens the edit form route for recipient data or invoice profiles. navigateToAddData passes a
     * null dataId by default, while navigateToDataDetails passes the tapped row's tag. The notice
     * flag is forwarded so the form can point out missing fields.
     */
    private fun navigateToEditData(
        dataId: String?,
        showFillMissingDetailsNotice: Boolean
    ) {
        emitCommand(
            NavigationRoutes.defaultDataRoute(
                DefaultDataRoute.EditData(
                    defaultDataType = defaultDataType,
                    requestingFragment = requestingFragment,
                    dataId = dataId,
                    showFillMissingDetailsNotice = showFillMissingDetailsNotice
                )
            ).toNavArgs()
        )
    }

    /**
     * Chooses the add destination by defaultDataType. Recipient data and invoice profiles reuse
     * the edit form. Departments open the department list. The three pickup kinds open the
     * delivery points map with their own provider. The built arguments are emitted by the trailing
     * apply.
     */
    private fun navigateToAddData(
        dataId: String? = null,
        showFillMissingDetailsNotice: Boolean = false
    ) {
        when (defaultDataType) {
            is DefaultDataType.RecipientsData, is DefaultDataType.Invoice -> {
                navigateToEditData(dataId, showFillMissingDetailsNotice)
                // Returning here skips the trailing apply, which would otherwise emit a second
                // command after the edit form one.
                return
            }
            DefaultDataType.Department -> NavigationRoute.DepartmentList(
                DepartmentListRequestingFragment.DefaultDepartments
            ).toDestinationArgs()
            DefaultDataType.InPostPackStation -> {
                // Outside checkout the cast yields null, so the map opens with an empty pickup
                // type list and ShipmentGroupType.Unknown.
                val checkoutStep = requestingFragment as? DefaultDataRequestingFragment.Checkout
                val pickupTypes = checkoutStep?.pickupPointTypes ?: emptyList()
                val shipmentGroupType = checkoutStep?.selectedShipmentGroupType.orDefault(ShipmentGroupType.Unknown)
                // Same map route as the other pickup kinds; only the provider differs, here
                // InPost.
                NavigationRoute.DeliveryPointsMap(
                    DeliveryPointsProvider.InPost,
                    pickupTypes,
                    shipmentGroupType
                ).toDestinationArgs()
            }
            // Same fallback as for pack stations, but with the PolishPost provider.
            DefaultDataType.DeliveryPoint -> {
                val checkoutStep = requestingFragment as? DefaultDataRequestingFragment.Checkout
                val pickupTypes = checkoutStep?.pickupPointTypes ?: emptyList()
                val shipmentGroupType = checkoutStep?.selectedShipmentGroupType.orDefault(ShipmentGroupType.Unknown)
                NavigationRoute.DeliveryPointsMap(
                    DeliveryPointsProvider.PolishPost,
                    pickupTypes,
                    shipmentGroupType
                ).toDestinationArgs()
            }
            // Same fallback again, with the Neonet provider.
            DefaultDataType.NeonetPickupPoint -> {
                val checkoutStep = requestingFragment as? DefaultDataRequestingFragment.Checkout
                val pickupTypes = checkoutStep?.pickupPointTypes ?: emptyList()
                val shipmentGroupType = checkoutStep?.selectedShipmentGroupType.orDefault(ShipmentGroupType.Unknown)
                NavigationRoute.DeliveryPointsMap(
                    DeliveryPointsProvider.Neonet,
                    pickupTypes,
                    shipmentGroupType
                ).toDestinationArgs()
            }
        }.apply {
            // Runs for every branch that did not return: Department, InPostPackStation,
            // DeliveryPoint and NeonetPickupPoint.
            emitCommand(this)
        }
    }

    /**
     * Opens the details or edit screen for a tapped row, using its tag as the id. The cast expects
     * a String tag, and any other type throws ClassCastException. For recipient data and invoices,
     * the notice flag is true only for MissingDetails info, so a row flagged MissingTaxNumber
     * opens the form with false.
     */
    private fun navigateToDataDetails(item: DefaultDataItem) {
        when (defaultDataType) {
            is DefaultDataType.RecipientsData -> {
                // Recipient data has no separate details screen here, so it opens the edit form
                // with the existing id.
                navigateToEditData(
                    dataId = item.tag as String,
                    showFillMissingDetailsNotice = item.additionalInfo?.type == DefaultDataItem.AdditionalInfo.Type.MissingDetails
                )
                // Return skips the apply below so that only the edit route is emitted.
                return
            }
            DefaultDataType.Department -> {
                NavigationRoute.DepartmentDetails(
                    item.tag as String,
                    DepartmentDetailsRequestingFragment.DefaultDepartments
                ).toDestinationArgs()
            }
            // Only the InPost details route receives the checkout shipment group, falling back to
            // Unknown outside checkout. The DeliveryPoint and NeonetPickupPoint routes below are
            // built without it.
            DefaultDataType.InPostPackStation -> {
                val checkoutStep = requestingFragment as? DefaultDataRequestingFragment.Checkout
                val shipmentGroupType = checkoutStep?.selectedShipmentGroupType.orDefault(ShipmentGroupType.Unknown)
                NavigationRoute.DeliveryPointDetails(
                    item.tag as String,
                    DeliveryPointsProvider.InPost,
                    shipmentGroupType
                ).toDestinationArgs()
            }
            DefaultDataType.DeliveryPoint -> NavigationRoute.DeliveryPointDetails(
                item.tag as String,
                DeliveryPointsProvider.PolishPost
            ).toDestinationArgs()
            DefaultDataType.NeonetPickupPoint -> NavigationRoute.DeliveryPointDetails(
                item.tag as String,
                DeliveryPointsProvider.Neonet
            ).toDestinationArgs()
            is DefaultDataType.Invoice -> {
                // Invoices follow the same path as recipient data: edit form plus notice flag,
                // then return before the apply.
                navigateToEditData(
                    dataId = item.tag as String,
                    showFillMissingDetailsNotice = item.additionalInfo?.type == DefaultDataItem.AdditionalInfo.Type.MissingDetails
                )
                return
            }
        }.apply {
            emitCommand(this)
        }
    }

    /**
     * Maps one entry to a row according to its payload kind; each branch returns directly. Every
     * kind gets a remove button, is clickable only in checkout when no removal runs, and keeps
     * tagValue as its tag for later clicks.
     */
    private fun createDataItem(dataEntry: DataEntry, isSelected: Boolean, isRemoving: Boolean): DefaultDataItem {
        when (val payload = dataEntry.payload) {
            is DataEntry.Payload.RecipientsData -> {
                var additionalInfo: DefaultDataItem.AdditionalInfo? = null
                // Completeness is only checked in checkout, against that checkout's shipment group
                // and private consumer flag. When the verifier returns false, the row gets
                // MissingDetails info and a Fill button. Otherwise, and always outside checkout,
                // it gets an Edit button and no info.
                val actionButton = requestingFragment.let { requestingFramement ->
                    when (requestingFramement) {
                        is DefaultDataRequestingFragment.Checkout -> {
                            when {
                                !defaultDataCompletenessVerifier.saveRecipientData(
                                    payload.recipientName,
                                    payload.streetAndBuildingNumber,
                                    payload.postCode,
                                    payload.city,
                                    payload.phoneNumber,
                                    payload.email,
                                    requestingFramement.selectedShipmentGroupType,
                                    requestingFramement.forPrivateConsumer
                                ) -> {
                                    // The false passed here is the same in every AdditionalInfo
                                    // this class builds.
                                    additionalInfo = DefaultDataItem.AdditionalInfo(DefaultDataItem.AdditionalInfo.Type.MissingDetails, false)
                                    DefaultDataItem.ActionButton.Fill
                                }
                                else -> DefaultDataItem.ActionButton.Edit
                            }
                        }
                        else -> DefaultDataItem.ActionButton.Edit
                    }
                }
                // The description lines come from the address, phone and email fields. The tag
                // stored here is what navigateToDataDetails, onDefaultDataClick and
                // onDefaultDataRemoveClick read back as a String.
                return DefaultDataItem(
                    name = payload.recipientName,
                    descriptionLines = defaultDataDescriptionLinesBuilder.buildDeliveryLines(
                        streetAndBuildingNumber = payload.streetAndBuildingNumber,
                        postCode = payload.postCode,
                        city = payload.city,
                        phoneNumber = payload.phoneNumber,
                        email = payload.email
                    ),
                    selected = isSelected,
                    clickable = requestingFragment is DefaultDataRequestingFragment.Checkout && !isRemoving,
                    additionalInfo = additionalInfo,
                    actionButton = actionButton,
                    showRemoveButton = true,
                    errorMessage = null,
                    areButtonsDisabled = isRemoving,
                    tag = dataEntry.tagValue
                )
            }
            is DataEntry.Payload.Department -> {
                // Departments never get completeness info. Their lines come ready from the
                // payload, and the action button opens details instead of editing.
                return DefaultDataItem(
                    name = payload.name,
                    descriptionLines = payload.addressLines,
                    selected = isSelected,
                    clickable = requestingFragment is DefaultDataRequestingFragment.Checkout && !isRemoving,
                    additionalInfo = null,
                    actionButton = DefaultDataItem.ActionButton.Details,
                    showRemoveButton = true,
                    errorMessage = null,
                    areButtonsDisabled = isRemoving,
                    tag = dataEntry.tagValue
                )
            }
            is DataEntry.Payload.DeliveryPoint -> {
                // Pickup and delivery points build their lines from the location description,
                // street, building number, post code and city. They also use a Details button and
                // never show extra info.
                return DefaultDataItem(
                    name = payload.name,
                    descriptionLines = defaultDataDescriptionLinesBuilder.buildLocationLines(
                        payload.locationDescription,
                        payload.street,
                        payload.buildingNumber,
                        payload.postCode,
                        payload.city
                    ),
                    selected = isSelected,
                    clickable = requestingFragment is DefaultDataRequestingFragment.Checkout && !isRemoving,
                    additionalInfo = null,
                    actionButton = DefaultDataItem.ActionButton.Details,
                    showRemoveButton = true,
                    errorMessage = null,
                    areButtonsDisabled = isRemoving,
                    tag = dataEntry.tagValue
                )
            }
            is DataEntry.Payload.Invoice -> {
                // Same pattern as recipient data, but the company data check takes the tax number
                // and private consumer flag instead of phone, email and shipment group.
                var additionalInfo: DefaultDataItem.AdditionalInfo? = null
                val actionButton = requestingFragment.let { requestingFramement ->
                    when (requestingFramement) {
                        is DefaultDataRequestingFragment.Checkout -> {
                            when {
                                !defaultDataCompletenessVerifier.validateCompanyData(
                                    payload.recipientName,
                                    payload.streetAndBuildingNumber,
                                    payload.postCode,
                                    payload.city,
                                    payload.taxNumber,
                                    requestingFramement.forPrivateConsumer
                                ) -> {
                                    additionalInfo = when {
                                        // Chooses which notice to show when the check fails.
                                        // Example: with forPrivateConsumer false and taxNumber ""
                                        // or null, the row shows MissingTaxNumber. With
                                        // forPrivateConsumer true, or with a tax number present,
                                        // it shows MissingDetails.
                                        payload.taxNumber.isNullOrEmpty() && !requestingFramement.forPrivateConsumer -> {
                                            DefaultDataItem.AdditionalInfo(
                                                DefaultDataItem.AdditionalInfo.Type.MissingTaxNumber,
                                                false
                                            )
                                        }
                                        else -> {
                                            DefaultDataItem.AdditionalInfo(
                                                DefaultDataItem.AdditionalInfo.Type.MissingDetails,
                                                false
                                            )
                                        }
                                    }
                                    // Any failed check gives a Fill button, whichever notice was
                                    // chosen.
                                    DefaultDataItem.ActionButton.Fill
                                }
                                else -> DefaultDataItem.ActionButton.Edit
                            }
                        }
                        else -> DefaultDataItem.ActionButton.Edit
                    }
                }
                // The invoice lines include the tax number alongside the address fields.
                return DefaultDataItem(
                    name = payload.recipientName,
                    descriptionLines = defaultDataDescriptionLinesBuilder.buildInvoiceAddressLines(
                        streetAndBuildingNumber = payload.streetAndBuildingNumber,
                        postCode = payload.postCode,
                        city = payload.city,
                        taxNumber = payload.taxNumber
                    ),
                    selected = isSelected,
                    clickable = requestingFragment is DefaultDataRequestingFragment.Checkout && !isRemoving,
                    additionalInfo = additionalInfo,
                    actionButton = actionButton,
                    showRemoveButton = true,
                    errorMessage = null,
                    areButtonsDisabled = isRemoving,
                    tag = dataEntry.tagValue
                )
            }
        }
    }

    /**
     * Called by the view after it has acted on command, so the same command is not handled twice.
     */
    fun clearCommand() {
        dialogState.value = null
    }

    /**
     * Called after the message is shown; until then, a new message simply replaces the pending
     * one.
     */
    fun clearUIMessage() {
        snackbarState.value = null
    }

    /**
     * System back goes through the removing guard.
     */
    fun onBack() {
        dismissIfNotRemoving()
    }

    /**
     * Unlike onBack, the toolbar icon navigates back even while a removal is running.
     */
    fun onToolbarNavigationIconClick() {
        navigateBack()
    }

    /**
     * The additional info action leads to the same destination as the row's action button.
     */
    fun onDefaultDataAdditionalInfoActionClick(item: DefaultDataItem) {
        navigateToDataDetails(item)
    }

    /**
     * The add button in the filled list and the empty-state button use the same add flow.
     */
    fun onDefaultDataAddNewDataButtonClick() {
        navigateToAddData()
    }

    /**
     * Handles the result of the add or edit form. In checkout, it first makes dataId the
     * selection, and a null dataId clears it. A null dataId then gives an added message. A
     * non-null one is re-applied to checkout only when it equals the id checkout originally passed
     * in; otherwise it counts as success without a call. Success shows an edited message. Failure
     * is reported and shown with a retry action that runs this whole method again with the same
     * arguments. Types other than Invoice and RecipientsData only update the selection.
     */
    fun onDefaultDataAddedOrEdited(dataId: String?, defaultDataType: DefaultDataType) {
        // The body runs in viewModelScope under launchWithLoading with the shared loadingCounter.
        viewModelScope.launchWithLoading(loadingCounter) {
            when {
                requestingFragment is DefaultDataRequestingFragment.Checkout -> {
                    selectedDataId.update { dataId }
                }
                else -> {}
            }
            when (defaultDataType) {
                is DefaultDataType.Invoice -> {
                    when (dataId) {
                        null -> {
                            snackbarState.update { R.string.default_invoice_added.snackbarFromResource() }
                        }
                        else -> {
                            val invoiceResponse = when {
                                // Compares with the id checkout passed in at construction, not
                                // with the live selectedDataId, so editing some other entry does
                                // not call CheckoutManager.
                                requestingFragment is DefaultDataRequestingFragment.Checkout && requestingFragment.selectedDataId == dataId -> {
                                    checkoutManager.selectInvoiceParams(dataId, requestingFragment.forPrivateConsumer).toUnit()
                                }
                                else -> successUnit()
                            }
                            // The Failure branch reads the stored exception, reports it and builds
                            // a snackbar from it. The snackbar's action repeats the call, so a
                            // retry also redoes the selection update.
                            invoiceResponse.apply {
                                when (this) {
                                    is ResponseResult.Failure -> {
                                        try {
                                            val throwable = exception
                                            errorReporter.handleError(throwable)
                                            snackbarState.update {
                                                throwable.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        } catch (e: Exception) {
                                            errorReporter.handleError(e)
                                            snackbarState.update {
                                                e.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        }
                                    }
                                    is ResponseResult.Success -> {
                                        try {
                                            snackbarState.update { R.string.default_invoice_edited.snackbarFromResource() }
                                        } catch (e: Exception) {
                                            errorReporter.handleError(e)
                                            snackbarState.update {
                                                e.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        }
                                    }
                                }.exhaustive
                            }
                        }
                    }
                }
                is DefaultDataType.RecipientsData -> {
                    when {
                        requestingFragment is DefaultDataRequestingFragment.Checkout -> {
                            selectedDataId.update { dataId }
                        }
                        else -> {}
                    }
                    when (dataId) {
                        null -> {
                            snackbarState.update { R.string.default_recipients_data_added.snackbarFromResource() }
                        }
                        else -> {
                            // Mirrors the invoice case, using selectRecipientsData and the
                            // recipient data messages.
                            val selectionResponse = when {
                                requestingFragment is DefaultDataRequestingFragment.Checkout && requestingFragment.selectedDataId == dataId -> {
                                    checkoutManager.selectRecipientsData(dataId).toUnit()
                                }
                                else -> successUnit()
                            }
                            // Both outcomes set snackbarState, so the last message wins if the
                            // view has not shown an earlier one.
                            selectionResponse.apply {
                                when (this) {
                                    is ResponseResult.Failure -> {
                                        try {
                                            val throwable = exception
                                            errorReporter.handleError(throwable)
                                            snackbarState.update {
                                                throwable.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        } catch (e: Exception) {
                                            errorReporter.handleError(e)
                                            snackbarState.update {
                                                e.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        }
                                    }
                                    is ResponseResult.Success -> {
                                        try {
                                            snackbarState.update { R.string.default_recipients_data_edited.snackbarFromResource() }
                                        } catch (e: Exception) {
                                            errorReporter.handleError(e)
                                            snackbarState.update {
                                                e.snackbarFromThrowable(action = {
                                                    onDefaultDataAddedOrEdited(dataId, defaultDataType)
                                                })
                                            }
                                        }
                                    }
                                }.exhaustive
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The row's action button opens the same destination as the additional info action.
     */
    fun onDefaultDataActionClick(item: DefaultDataItem) {
        navigateToDataDetails(item)
    }

    /**
     * Makes the tapped row the selection; the row list picks up the change through selectedDataId.
     * The tag must be a String or the cast throws.
     */
    fun onDefaultDataClick(item: DefaultDataItem) {
        selectedDataId.value = item.tag as String
    }

    /**
     * Asks the view to confirm removal, carrying the row's id and the current type.
     */
    fun onDefaultDataRemoveClick(item: DefaultDataItem) {
        dialogState.value = DialogEvent.ShowRemoveDataDialog(item.tag as String, defaultDataType)
    }

    fun onEmptyDefaultSettingsButtonClick(item: EmptyDefaultSettingsItem) {
        navigateToAddData()
    }

    /**
     * In Account mode it just closes. In checkout, with nothing selected, it closes; with a
     * selection, it emits SetDataAddedOrRemoved with removed false for the view to pass on. Any
     * other requesting screen does nothing.
     */
    fun onFooterButtonClick() {
        when (requestingFragment) {
            DefaultDataRequestingFragment.Account -> navigateBack()
            is DefaultDataRequestingFragment.Checkout -> {
                when (val dataId = selectedDataId.value) {
                    null -> navigateBack()
                    else -> dialogState.update {
                        DialogEvent.SetDataAddedOrRemoved(dataId, defaultDataType, false)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The selection has been handed to the requesting screen, so this screen closes.
     */
    fun onDataSelectedFragmentResultSet() {
        navigateBack()
    }

    /**
     * This handler and the five below only set a confirmation snackbar and change no other state.
     */
    fun onInPostPackstationAdded() {
        snackbarState.update {
            R.string.default_inpost_packstation_added.snackbarFromResource()
        }
    }

    fun onInPostPackstationRemoved() {
        snackbarState.update {
            R.string.default_inpost_packstation_removed.snackbarFromResource()
        }
    }

    fun onNeonetPickupPointAdded() {
        snackbarState.update {
            R.string.default_neonet_pickup_point_added.snackbarFromResource()
        }
    }

    fun onNeonetPickupPointRemoved() {
        snackbarState.update {
            R.string.default_neonet_pickup_point_removed.snackbarFromResource()
        }
    }

    fun onDeliveryPointAdded() {
        snackbarState.update {
            R.string.default_delivery_point_added.snackbarFromResource()
        }
    }

    fun onDeliveryPointRemoved() {
        snackbarState.update {
            R.string.default_delivery_point_removed.snackbarFromResource()
        }
    }

    /**
     * Sets removing first, so rows and back handling are blocked as soon as confirmation arrives.
     * It then runs the interactor call and, in checkout, CheckoutManager.handleRemovedDefaultData,
     * turning thrown exceptions into Failure. Failure shows a type specific error with a retry
     * action that runs this method again. Success clears a matching selection, tells checkout when
     * its original choice was removed and shows a type specific success message. removing is reset
     * at the end.
     */
    fun onRemoveDataConfirmed(dataId: String) {
        removing.value = true
        viewModelScope.launchWithLoading(loadingCounter) {
            // Both message ids are fixed before any call, so every path can use them.
            val errorMessageResId = when (defaultDataType) {
                is DefaultDataType.RecipientsData -> R.string.default_recipients_data_remove_error
                DefaultDataType.Department -> R.string.default_department_remove_error
                DefaultDataType.InPostPackStation -> R.string.default_inpost_packstation_remove_error
                DefaultDataType.DeliveryPoint -> R.string.default_delivery_point_remove_error
                is DefaultDataType.Invoice -> R.string.default_invoice_remove_error
                DefaultDataType.NeonetPickupPoint -> R.string.default_neonet_pickup_point_remove_error
            }
            val successMessageResId = when (defaultDataType) {
                is DefaultDataType.RecipientsData -> R.string.default_recipients_data_removed
                DefaultDataType.Department -> R.string.default_department_removed
                DefaultDataType.InPostPackStation -> R.string.default_inpost_packstation_removed
                DefaultDataType.DeliveryPoint -> R.string.default_delivery_point_removed
                is DefaultDataType.Invoice -> R.string.default_invoice_removed
                DefaultDataType.NeonetPickupPoint -> R.string.default_neonet_pickup_point_removed
            }
            // The result of this interactor call is what decides whether the remove counts as done
            // before checkout is involved.
            val removeResult = defaultDataInteractor.loadRecipientsData(dataId)
            // In checkout the removal is also applied to the checkout; any exception turns into a failure
            val result: ResponseResult<Unit> = when (removeResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(removeResult.exception)
                is ResponseResult.Success -> {
                    try {
                        when (requestingFragment) {
                            is DefaultDataRequestingFragment.Checkout -> {
                                // A Failure here is passed to errorReporter before it is returned.
                                // If reporting itself throws, that exception becomes the failure
                                // instead.
                                val removedResult = checkoutManager.handleRemovedDefaultData(dataId, defaultDataType)
                                val reportedResult = when (removedResult) {
                                    is ResponseResult.Failure -> {
                                        try {
                                            errorReporter.handleError(removedResult.exception)
                                            removedResult
                                        } catch (e: Exception) {
                                            ResponseResult.Failure(e)
                                        }
                                    }
                                    else -> removedResult
                                }
                                reportedResult.unitIfFailure()
                            }
                            else -> successUnit()
                        }
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                }
            }
            // Both the reported failure path and an exception while reporting end in the same
            // error snackbar with a Retry label.
            when (result) {
                is ResponseResult.Failure -> {
                    try {
                        val throwable = result.exception
                        errorReporter.handleError(throwable)
                        snackbarState.value = resource(errorMessageResId).snackbarWithDuration(
                            action = {
                                onRemoveDataConfirmed(dataId)
                            },
                            actionLabel = resource(R.string.retry)
                        )
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        snackbarState.value = resource(errorMessageResId).snackbarWithDuration(
                            action = {
                                onRemoveDataConfirmed(dataId)
                            },
                            actionLabel = resource(R.string.retry)
                        )
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        // Example: with selection "b" and removed id "b", the selection becomes
                        // null, so a later footer click navigates back instead of returning a
                        // removed id.
                        when (selectedDataId.value) {
                            dataId -> {
                                selectedDataId.update { null }
                            }
                            else -> Unit
                        }
                        when {
                            // Checks the id checkout passed in, not the live selection; it emits
                            // removed true only when the entry checkout arrived with is gone.
                            requestingFragment is DefaultDataRequestingFragment.Checkout && requestingFragment.selectedDataId == dataId -> {
                                dialogState.update {
                                    DialogEvent.SetDataAddedOrRemoved(dataId, defaultDataType, true)
                                }
                            }
                            else -> Unit
                        }
                        // Success message without an action; an exception in this block falls back
                        // to the error snackbar with retry.
                        snackbarState.value = resource(successMessageResId).snackbarWithDuration()
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        snackbarState.value = resource(errorMessageResId).snackbarWithDuration(
                            action = {
                                onRemoveDataConfirmed(dataId)
                            },
                            actionLabel = resource(R.string.retry)
                        )
                    }
                }
            }.exhaustive
            // Reached after either outcome is handled, re-enabling buttons and back handling.
            removing.value = false
        }
    }

    /**
     * A cancelled dialog behaves like back and is likewise ignored during a removal.
     */
    fun onDialogCancelled() {
        dismissIfNotRemoving()
    }

    /**
     * Commands placed into uiState.command for the view to carry out, then cleared with
     * clearCommand. ShowRemoveDataDialog asks for removal confirmation of one id.
     * SetDataAddedOrRemoved carries an id and type back to checkout: removed is false when sent
     * from the footer and true after a successful removal.
     */
    sealed class DialogEvent {
        data class ShowRemoveDataDialog(val dataId: String, val defaultDataType: DefaultDataType) : DialogEvent()

        data class SetDataAddedOrRemoved(
            val dataId: String,
            val defaultDataType: DefaultDataType,
            val removed: Boolean
        ) : DialogEvent()
    }
}
