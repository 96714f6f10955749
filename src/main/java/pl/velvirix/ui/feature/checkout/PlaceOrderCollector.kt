/*
 * Turns each place-order command into a checkout change and emits it downstream. It fetches the
 * basket, lets the view model build a change from it, and maps any failure to a change by
 * exception type. Google Pay failures and unclassified errors become snackbars whose dismissal
 * calls back into the view model. API errors are checked in order against the view model's first
 * and second code groups and then a regulations code. These send the user back to the basket, back
 * to shipment and payment, or to consent acceptance.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration

private class PlaceOrderCollector<T>(private val collector: FlowCollector<CheckoutViewModel.Change>,
   private val model: CheckoutViewModel) : FlowCollector<T> {
   override suspend fun emit(value: T) {
       // The cast assumes the source delivers only PlaceOrder commands; any other value makes it
       // throw ClassCastException.
       val command = value as CheckoutViewModel.Command.PlaceOrder
       // Fetch the basket and let the view model turn it into a change; exceptions thrown there become failures
       val basketResult = model.basketManager.fetchBasket()
       val changeResult: ResponseResult<CheckoutViewModel.Change> = when (basketResult) {
           is ResponseResult.Failure -> ResponseResult.Failure(basketResult.exception)
           is ResponseResult.Success -> try {
               model.handleBasket(basketResult.value)
           } catch (e: Exception) {
               ResponseResult.Failure(e)
           }
       }
       // A success passes the view model's change through unchanged, so only failures go through
       // the classification below.
       val change = when (changeResult) {
           is ResponseResult.Success -> changeResult.value
           is ResponseResult.Failure -> when (val exception = changeResult.exception) {
               is GooglePayUtil.GooglePayPaymentException -> {
                   model.errorHandler.handleError(exception)
                   // The snackbar carries a retry label, and dismissing it calls
                   // PlaceOrderActionsFirst.
                   CheckoutViewModel.Change.RecoverableError(
                           resource(R.string.google_pay_payment_error_message).snackbarWithDuration(
                                   onDismiss = model::PlaceOrderActionsFirst,
                                   actionLabel = resource(R.string.retry)
                           ))
               }
               is ApiErrorsException -> when {
                   // The checks run in order and the first matching group wins. For example,
                   // errors holding one isFirstErrorCode code and one RegulationsNotAccepted code
                   // reopen the basket and never reach consents.
                   exception.errors.any { model.isFirstErrorCode(it.code) } -> {
                       model.errorHandler.handleError(exception)
                       // Reopens the basket screen with needsRefresh set and shows the error as a
                       // snackbar.
                       CheckoutViewModel.Change.OpenStep(
                               CheckoutUiState.Screen.Basket2(needsRefresh = true),
                               exception.snackbarFromThrowable()
                       )
                   }
                   exception.errors.any { model.isSecondErrorCode(it.code) } -> {
                       model.errorHandler.handleError(exception)
                       // Returns to shipment and payment without a refresh, but clears the current
                       // selection.
                       CheckoutViewModel.Change.OpenStep(
                               CheckoutUiState.Screen.ShipmentAndPayment(
                                       needsRefresh = false,
                                       clearCurrentSelection = true
                               ),
                               exception.snackbarFromThrowable()
                       )
                   }
                   exception.errors.any { it.code == "RegulationsNotAccepted" } -> {
                       // Refresh the session, then load the consents the account has not accepted yet
                       val sessionResult = model.sessionManager.refreshSession(true)
                       // A failed session refresh and an exception from loading consents both
                       // become a Failure, handled by the branch below.
                       val consentChange: ResponseResult<List<Consent>> = when (sessionResult) {
                           is ResponseResult.Failure -> ResponseResult.Failure(sessionResult.exception)
                           is ResponseResult.Success -> try {
                               val account: Account = sessionResult.value
                               model.consentsRepository.getNonSelectedConsents(account)
                           } catch (e: Exception) {
                               ResponseResult.Failure(e)
                           }
                       }
                       when (consentChange) {
                           is ResponseResult.Success -> {
                               val consents: List<Consent> = consentChange.value
                               // Acceptance is requested only if at least one consent is required.
                               // An empty list or only optional consents gives a generic retry
                               // snackbar instead, and the error handler is not told.
                               if (consents.any { it.isRequiredValue() }) {
                                   CheckoutViewModel.Change.RequireMissingConsentsAcceptance(consents)
                               } else {
                                   CheckoutViewModel.Change.RecoverableError(
                                           resource(R.string.label_unknown_error_retry).snackbarWithDuration(
                                                   onDismiss = model::PlaceOrderActionsSixth
                                           )
                                   )
                               }
                           }
                           is ResponseResult.Failure -> {
                               // Unlike the branch with no required consents, this path reports
                               // the failure to the error handler before showing its message.
                               model.errorHandler.handleError(consentChange.exception)
                               CheckoutViewModel.Change.RecoverableError(
                                       consentChange.exception.snackbarFromThrowable(
                                               onDismiss = model::PlaceOrderActionsSeventh
                                       )
                               )
                           }
                       }
                   }
                   else -> {
                       // Any other API error is reported and shown with its own message, and
                       // dismissing it calls PlaceOrderActionsEighth.
                       model.errorHandler.handleError(exception)
                       CheckoutViewModel.Change.RecoverableError(
                               exception.snackbarFromThrowable(
                                       onDismiss = model::PlaceOrderActionsEighth
                               )
                       )
                   }
               }
               else -> {
                   // Exceptions that are neither API nor Google Pay errors land here, including
                   // those thrown by handleBasket or fetched as basket failures.
                   model.errorHandler.handleError(exception)
                   CheckoutViewModel.Change.RecoverableError(
                           exception.snackbarFromThrowable(
                                   onDismiss = model::PlaceOrderActionsNinth
                           )
                   )
               }
           }
       }
       // The change is emitted once, after every suspending call for this command has finished.
       collector.emit(change)
   }
}
