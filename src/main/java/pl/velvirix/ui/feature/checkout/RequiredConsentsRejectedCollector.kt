/*
 * Reacts to each rejected-required-consents command by restoring the session and unwrapping the
 * result with getOrThrow. Only after that does it emit LoggedOut downstream.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class RequiredConsentsRejectedCollector<T>(private val collector: FlowCollector<CheckoutViewModel.Change>,
   private val model: CheckoutViewModel) : FlowCollector<T> {
   override suspend fun emit(value: T) {
       val command = value as CheckoutViewModel.Command.RequiredConsentsRejected
       model.sessionManager.restoreSession(true).getOrThrow()
       collector.emit(CheckoutViewModel.Change.LoggedOut)
   }
}
