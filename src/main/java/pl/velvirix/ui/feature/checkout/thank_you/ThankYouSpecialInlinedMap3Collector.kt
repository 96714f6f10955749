package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.FlowCollector

// Forwards true downstream whenever the upstream number is non-zero.
class ThankYouSpecialInlinedMap3Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Truncation comes first: -0.4 maps to false and -1.5 to true. A value that is not a Number
    // throws ClassCastException.
    collector.emit((value as Number).toInt() != 0)}
}
