/*
 * Routes the checkout shipment-and-payment step to the right chooser or default-data screen. Each
 * private opener launches a coroutine on viewModelScope and reads the current value of one or more
 * checkout flows. When several values are needed, they are merged with ResponseResults.zip. The
 * result either goes to errorHandler or becomes route arguments for navigateTo. Exceptions thrown
 * while navigating or reporting an error are caught and passed to errorHandler too. activeJob
 * stops the shipment-details opener from overlapping with itself, and isChangingShipmentDetails is
 * set around a suspended action.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.checkout.CheckoutRoutes

class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val paymentRepository: DepartmentsRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val callback: (Any?, Any?) -> Any?,
    private val errorHandler: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {

    /**
     * Starts false and is true only while performChangingShipmentDetailsAction is running its
     * action.
     */
    private val isChangingShipmentDetails: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the last coroutine started by openAppropriateShipmentDetailsChooser; the invoice and
     * recipient openers launch without touching it.
     */
    private var activeJob: Job? = null

    /**
     * Department groups load the default departments and then open the department chooser. InPost,
     * PolishPostDeliveryPoint and NeonetPickupPoint open the default-data screen with the matching
     * data type. Any other group type returns without launching anything.
     */
    private fun openAppropriateShipmentDetailsChooser(shipmentGroupType: ShipmentGroupType, currentChoosedId: String?) {
        // While an earlier chooser coroutine is still active, a new call is dropped, so repeated
        // calls during loading cannot navigate twice.
        activeJob?.apply { if (isActive) return }

        if (shipmentGroupType == ShipmentGroupType.Department) {
            activeJob = viewModelScope.launch {
                // The first value of the departments flow comes back as a ResponseResult and is
                // matched below as Error or Success.
                val result = paymentRepository.getUserDefaultDepartments().firstAsResult()
                when (result) {
                    is ResponseResult.Error -> try {
                        // The try guards the handler itself: if handleError throws, that exception
                        // is handed back to handleError once.
                        errorHandler.handleError(result.error)
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                    is ResponseResult.Success -> try {
                        val departments = result.data
                        // The null-argument route is used only when nothing is selected and the
                        // list is empty. For example, a selection "abc" with no departments still
                        // goes to departmentChooserFor("abc").
                        if (currentChoosedId == null && departments.isEmpty()) {
                            navigateTo(CheckoutRoutes.departmentChooser(null).toNavArgs())
                        } else {
                            navigateTo(CheckoutRoutes.departmentChooserFor(currentChoosedId).toNavArgs())
                        }
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                }.exhaustive
            }
        } else {
            // Unmapped group types become null and hit the elvis return, so no job starts and
            // activeJob keeps its previous value.
            val dataType = when (shipmentGroupType) {
                ShipmentGroupType.InPost -> DefaultDataType.InPostPackStation
                ShipmentGroupType.PolishPostDeliveryPoint -> DefaultDataType.DeliveryPoint
                ShipmentGroupType.NeonetPickupPoint -> DefaultDataType.NeonetPickupPoint
                else -> null
            } ?: return

            activeJob = viewModelScope.launch {
                // The three reads run one after another inside the coroutine; the mapped group may
                // be null, so its type is nullable.
                val shipmentGroupTypeResponse = checkoutManager.observeShipmentGroupMapped()
                    .map { it?.type }
                    .firstAsResult()
                val consumerTypeResponse = checkoutManager.observeRecipientType().firstAsResult()
                val availableDeliveryPointsResponse = checkoutManager.observePickupPointTypes().firstAsResult()

                // The three results are combined into one, so any failure takes the Error branch
                // and success carries all three values together.
                val result = ResponseResults.zip(
                    shipmentGroupTypeResponse,
                    consumerTypeResponse,
                    availableDeliveryPointsResponse
                )
                when (result) {
                    is ResponseResult.Error -> try {
                        errorHandler.handleError(result.error)
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                    is ResponseResult.Success -> try {
                        // The destructuring order matches the zip argument order: group type,
                        // recipient type, available points.
                        val (shipmentGroupTypeData, recipientTypeData, availableDeliveryPoints) = result.data
                        navigateTo(
                            NavigationRoutes.defaultData(
                                dataType,
                                DefaultDataRequestingFragment.Checkout(
                                    recipientTypeData == RecipientType.PrivateConsumer,
                                    shipmentGroupTypeData.orDefault(ShipmentGroupType.Unknown),
                                    currentChoosedId,
                                    availableDeliveryPoints.orEmpty()
                                )
                            ).toNavArgs()
                        )
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                }.exhaustive
            }
        }
    }

    /**
     * isPrivateClient picks both the invoice type (PrivateConsumer or Company) and the flag passed
     * to Checkout; no delivery points are sent.
     */
    private fun openInvoicesDefaultData(isPrivateClient: Boolean, currentChoosedId: String?) {
        // Unlike the shipment-details opener, this launch is not stored in activeJob, so
        // overlapping calls can each navigate.
        viewModelScope.launch {
            // Only the shipment group type is read here; a failure goes to errorHandler and no
            // navigation happens.
            val result = checkoutManager.observeShipmentGroupType().firstAsResult()
            when (result) {
                is ResponseResult.Error -> try {
                    errorHandler.handleError(result.error)
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
                is ResponseResult.Success -> try {
                    val shipmentGroupType = result.data
                    navigateTo(
                        NavigationRoutes.defaultData(
                            type = DefaultDataType.Invoice(
                                if (isPrivateClient) {
                                    DefaultDataType.Invoice.Type.PrivateConsumer
                                } else {
                                    DefaultDataType.Invoice.Type.Company
                                }
                            ),
                            fragmentType = DefaultDataRequestingFragment.Checkout(
                                isPrivateClient,
                                shipmentGroupType.orDefault(ShipmentGroupType.Unknown),
                                currentChoosedId,
                                emptyList()
                            )
                        ).toNavArgs()
                    )
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Reads the shipment group type and recipient type, then opens the recipients default-data
     * screen with an empty delivery-point list.
     */
    private fun openRecipientsDefaultData(currentChoosedId: String?) {
        viewModelScope.launch {
            val shipmentGroupTypeResponse = checkoutManager.observeShipmentGroupType().firstAsResult()
            val consumerTypeResponse = checkoutManager.observeRecipientType().firstAsResult()

            // Both results must succeed for navigation; otherwise the Error branch reports the
            // error.
            val result = ResponseResults.zip(shipmentGroupTypeResponse, consumerTypeResponse)
            when (result) {
                is ResponseResult.Error -> try {
                    errorHandler.handleError(result.error)
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
                is ResponseResult.Success -> try {
                    val (shipmentGroupTypeData, recipientType) = result.data
                    navigateTo(
                        NavigationRoutes.defaultData(
                            DefaultDataType.RecipientsData(shipmentGroupTypeData),
                            DefaultDataRequestingFragment.Checkout(
                                recipientType == RecipientType.PrivateConsumer,
                                shipmentGroupTypeData.orDefault(ShipmentGroupType.Unknown),
                                currentChoosedId,
                                emptyList()
                            )
                        ).toNavArgs()
                    )
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
            }.exhaustive
        }
    }

    // Marks shipment details as being changed while the given action runs.
    private suspend fun performChangingShipmentDetailsAction(action: suspend () -> Unit) {
        // The flag goes true before the action starts, so anything observing it sees the change in
        // progress.
        isChangingShipmentDetails.value = true
        action.invoke()
        // The reset runs only if the action returns normally; an exception from the action leaves
        // the value true.
        isChangingShipmentDetails.value = false
    }
}
