package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.FlowCollector

// Forwards true downstream whenever the upstream number is non-zero.
class ThankYouSpecialInlinedMap2Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // toInt() truncates first, so 0.7 maps to false; a value that is not a Number throws
    // ClassCastException.
    collector.emit((value as Number).toInt() != 0)}
}
